/*
 * Runs the account requests behind an IUserView: payee-account lookup, cash withdrawal, user
 * profile, binding and unbinding the payee account, and withdrawal history. Each method posts JSON
 * with the common headers, and its callback reports to the view either through success(tag,
 * payload), with tags 1 to 6 in that order, or through failed. Two calls also write shared static
 * state: queryPayeeAccount stores the account in DataLink.account, and userinfo fills
 * UserConstant. The view reads those fields after tags 1 and 3, whose payload is null. Error
 * replies are read from message in most calls but from msg in userinfo and unbindPayeeAccount.
 */
package com.cyvefen.rebate.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.entity.UserCashApply;
import com.cyvefen.rebate.entity.UserPayeeAccount;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.HttpUtil;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPresenter {
    /**
     * The single receiver of every tag and failure text below.
     */
    private IUserView iv;
    public UserPresenter(IUserView view){
        iv = view;
    }

    /**
     * 查询支付宝账户
     */
    public void queryPayeeAccount(){
        HttpUtil.post(DataLink.queryPayeeAccount_url, Constant.getHeader(),"",new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // The parsed account is kept in the static DataLink.account, and the view
                        // learns of it only through tag 1. A missing data object throws and
                        // reports 查询失败.
                        DataLink.account = JsonUtil.fromJson(dataObj.toString(), UserPayeeAccount.class);
                        iv.success(1,null);
                    }
                }catch (Exception e){
                    iv.failed("查询失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("查询失败");
            }
        });
    }

    /**
     * 申请提现
     * @param alipayAccount
     * @param drawMoney
     * @param payeeName
     */
    public void cashApply(String alipayAccount,double drawMoney,String payeeName,int type){
        Map<String, Object> data = new HashMap<>();
        data.put("alipayAccount",alipayAccount);
        // The same account string is sent twice, under alipayAccount and depositCard, so one value
        // fills both fields.
        data.put("depositCard",alipayAccount);
        // drawMoney goes out as a double, so 10.5 becomes amount 10.5 in the JSON; type is passed
        // through unchanged.
        data.put("amount",drawMoney);
        data.put("realName",payeeName);
        data.put("type",type);
        HttpUtil.post(DataLink.cashApply_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        // Tag 2 only confirms the application; nothing from data is read.
                        iv.success(2,null);
                    }
                }catch (Exception e){
                    iv.failed("申请失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("申请失败");
            }
        });
    }

    /**
     * 用户信息
     */
    public void userinfo(){
        HttpUtil.post(DataLink.userinfo_url, Constant.getHeader(),"",new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    // This path reads msg, not message; the view's failed shows it.
                    if (code != 200){
                        iv.failed("微信登录失败,"+jsonObject.getString("msg"));
                    }else {
                        // Both data and user must be JSON objects, otherwise getJSONObject throws
                        // and the view gets 查询失败.
                        JSONObject dataObj = jsonObject.getJSONObject("data").getJSONObject("user");
                        if (dataObj!=null){
                            // Fields are copied one by one. If a later field such as comingMoney
                            // is missing, the earlier setters have already run before the
                            // exception reaches the catch.
                            UserConstant.setName(dataObj.getString("nickName"));
                            UserConstant.setAvatar(dataObj.getString("avatarUrl"));
                            UserConstant.setAvailableBalance(dataObj.getDouble("availableBalance"));
                            UserConstant.setComingMoney(dataObj.getDouble("comingMoney"));
                            UserConstant.setTotalRebateAmount(dataObj.getDouble("totalRebateAmount"));
                            UserConstant.setInvitationCode(dataObj.getString("invitationCode"));
                        }
                        // Tag 3 has a null payload, and the profile is read back from
                        // UserConstant.
                        iv.success(3,null);
                    }
                }catch (Exception e){
                    iv.failed("查询失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("查询失败");
            }
        });
    }

    /**
     * 绑定支付宝
     * @param payeeName
     * @param alipayAccount
     * @param payeeIdNumber
     */
    public void bindPayeeAccount(String alipayAccount,String payeeName,String payeeIdNumber){
        Map<String, Object> data = new HashMap<>();
        data.put("alipayAccount",alipayAccount);
        data.put("payeeName",payeeName);
        data.put("payeeIdNumber",payeeIdNumber);
        HttpUtil.post(DataLink.bindPayeeAccount_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        // Tag 4 signals that binding is done. DataLink.account is not touched
                        // here, so calling queryPayeeAccount afterwards reloads it.
                        iv.success(4,null);
                    }
                }catch (Exception e){
                    iv.failed("查询失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("查询失败");
            }
        });
    }

    /**
     * 解除支付宝绑定
     */
    public void unbindPayeeAccount(){
        Map<String, Object> data = new HashMap<>();
        // The body holds only the flag unbindAlipay=true and does not name the account to unbind.
        data.put("unbindAlipay",true);
        HttpUtil.post(DataLink.unbindPayeeAccount_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        // This failure path reads msg rather than message, so a reply carrying
                        // only message throws and shows 操作失败.
                        String message = jsonObject.getString("msg");
                        iv.failed(message);
                    }else {
                        iv.success(5,null);
                    }
                }catch (Exception e){
                    iv.failed("操作失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("操作失败");
            }
        });
    }

    /**
     * 查询提现记录
     */
    public void cashApplyList(){
        Map<String, Object> data = new HashMap<>();
        data.put("current",1);
        // Paging is fixed to page 1 with 100 rows, so records beyond the first 100 are never
        // requested.
        data.put("size",100);
        HttpUtil.post(DataLink.cashApplyList_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        // data is the top-level array of UserCashApply records; without it the
                        // view gets tag 6 with a null list.
                        if (jsonObject.has("data")) {
                            JSONArray dataObj = jsonObject.getJSONArray("data");
                            List<UserCashApply> list = new Gson().fromJson(dataObj.toString(), new TypeToken<List<UserCashApply>>() {
                            }.getType());
                            iv.success(6,list);
                        }else {
                            iv.success(6,null);
                        }
                    }
                }catch (Exception e){
                    iv.failed("操作失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("操作失败");
            }
        });
    }

}
