/*
 * Requests goods data for an IGoodsView: the home list, keyword search, seckill goods and
 * short-link conversion. Each method builds a JSON body (seckill sends an empty string), posts it
 * with the common headers through HttpUtil, and its callback parses the reply and calls the view.
 * success takes a tag (1 home list, 2 search, 3 seckill, 4 short link) so that one view method can
 * tell which request answered. A code other than 200 passes the server message to failed, while
 * network and parse errors pass a fixed text.
 */
package com.cyvefen.rebate.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.presenters.view.IGoodsView;
import com.cyvefen.rebate.utils.HttpUtil;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsPresenter {
    /**
     * Receives every result and failure text from the four requests below; it is set once, in the
     * constructor.
     */
    private IGoodsView iv;
    public GoodsPresenter(IGoodsView view){
        iv = view;
    }

    /**
     * 首屏商品列表
     * @param pageNo
     */
    public void list(int pageNo){
        Map<String, Object> data = new HashMap<>();
        data.put("pageNo",pageNo);
        // The home list always asks for 20 goods per page, and pageNo picks the page.
        data.put("pageSize",20);
        HttpUtil.post(DataLink.goodslist_url, Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){
            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    // Any code other than 200 is a refusal from the server, and its message text
                    // goes to the view unchanged.
                    if (code != 200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj!=null){
                            // getJSONArray throws when dataList is missing, so an empty home reply
                            // ends in the catch and shows 加载失败. Search and seckill instead report
                            // a null list in that case.
                            JSONArray dataList = dataObj.getJSONArray("dataList");
                            // The TypeToken carries the List<GoodInfo> type to Gson, which a plain
                            // class literal cannot express because generic types are erased at
                            // runtime.
                            List<GoodInfo> list = new Gson().fromJson(dataList.toString(), new TypeToken<List<GoodInfo>>(){}.getType());
                            // Tag 1 tells the view that this list is the home list.
                            iv.success(list,1);
                        }
                    }
                }catch (Exception e){
                    // Malformed JSON, a missing code field or a Gson mapping error all land here
                    // with the same generic text.
                    iv.failed("加载失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("加载失败");
            }
        });

    }

    /**
     * 根据名称搜索
     * @param pageNo
     * @param platform
     * @param name
     * @param sortType
     * @param desc
     */
    public void search(int pageNo, String platform, String name, int sortType, boolean desc){
        Map<String, Object> data = new HashMap<>();
        data.put("pageNo",pageNo);
        data.put("keyword",name);
        data.put("platformCode",platform);
        data.put("type",sortType);
        // sortType and desc are sent as given, and no pageSize is sent, unlike in list.
        data.put("desc",desc);//是否倒序

        HttpUtil.post(DataLink.searchGoods_url,Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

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
                        if (dataObj!=null){
                            // A reply without dataList counts as no results: the view gets success
                            // with a null list and tag 2, so it must handle null.
                            if (dataObj.has("dataList")) {
                                JSONArray dataList = dataObj.getJSONArray("dataList");
                                List<GoodInfo> list = new Gson().fromJson(dataList.toString(), new TypeToken<List<GoodInfo>>() {
                                }.getType());
                                iv.success(list,2);
                            }else {
                                iv.success(null,2);
                            }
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

    /**
     * 获取秒杀商品
     */
    public void seckill(){
        // Seckill sends an empty body, so no paging parameters go with this request.
        HttpUtil.post(DataLink.seckillGoods_url,Constant.getHeader(),"",new HttpUtil.OnRequestCallBack(){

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
                        if (dataObj!=null){
                            if (dataObj.has("dataList")) {
                                JSONArray dataList = dataObj.getJSONArray("dataList");
                                List<GoodInfo> list = new Gson().fromJson(dataList.toString(), new TypeToken<List<GoodInfo>>() {
                                }.getType());
                                // Tag 3 separates seckill goods from search results, which share
                                // the same null-on-missing handling.
                                iv.success(list,3);
                            }else {
                                iv.success(null,3);
                            }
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

    /**
     * 链接转化
     * @param goodInfo
     */
    public void genShortLink(GoodInfo goodInfo){
        Map<String, Object> data = new HashMap<>();
        // The good is identified by its detail URL, id and platform code. A null goodInfo throws
        // here, before any request is made.
        data.put("detailUrl",goodInfo.getGoodsDetailUrl());
        data.put("goodsId",goodInfo.getGoodsId());
        data.put("platformCode",goodInfo.getPlatform());
        HttpUtil.post(DataLink.genShortLink_url,Constant.getHeader(),JsonUtil.toJson(data),new HttpUtil.OnRequestCallBack(){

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
                        if (dataObj!=null){
                            if (dataObj.has("shortLink")) {
                                String url = dataObj.getString("shortLink");
                                // Here success carries a String, not a list, so the view must read
                                // the payload according to tag 4.
                                iv.success(url,4);
                            }else {
                                iv.success(null,4);
                            }
                        }
                    }
                }catch (Exception e){
                    // Both parse errors and network errors report the link-specific text 链接转化失败.
                    iv.failed("链接转化失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("链接转化失败");
            }
        });
    }

}
