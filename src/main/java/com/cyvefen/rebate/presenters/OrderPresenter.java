/*
 * Loads the order list for an IOrderView. list posts an optional settlement-status filter with the
 * common headers, then maps the reply's data array to Order objects. A code other than 200 passes
 * the server message to failed, and network or parse errors pass 加载失败.
 */
package com.cyvefen.rebate.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.entity.Order;
import com.cyvefen.rebate.presenters.view.IOrderView;
import com.cyvefen.rebate.utils.HttpUtil;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPresenter {
    private IOrderView iv;
    public OrderPresenter(IOrderView view){
        iv=view;
    }

    public void list(int settleStatus){
        Map<String, Object> data = new HashMap<>();
        // -1 表示不按结算状态筛选
        if (settleStatus != -1)
            data.put("settleStatus",settleStatus);
        // With -1 the map stays empty, so the request carries no filter fields at all.
        HttpUtil.post(DataLink.orderlist_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        // Here data is a top-level array, not an object holding dataList as in the
                        // goods replies. A reply with no data key yields success(null).
                        if (jsonObject.has("data")) {
                            JSONArray dataObj = jsonObject.getJSONArray("data");
                            List<Order> list = new Gson().fromJson(dataObj.toString(), new TypeToken<List<Order>>() {
                            }.getType());
                            iv.success(list);
                        }else {
                            iv.success(null);
                        }
                    }
                }catch (Exception e){
                    iv.failed("加载失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("加载失败");
            }
        });
    }
}
