/*
 * Sends feedback text to the server and reports the outcome to an ISettingView. feedback posts the
 * description as JSON with the common headers. A 200 code calls success with null, any other code
 * passes the server message to failed, and network or parse errors pass 反馈失败.
 */
package com.cyvefen.rebate.presenters;

import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.presenters.view.ISettingView;
import com.cyvefen.rebate.utils.HttpUtil;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingPresenter {
    private ISettingView iv;

    public SettingPresenter(ISettingView iv){
        this.iv = iv;
    }

    /**
     * 提交意见反馈
     * @param description
     */
    public void feedback(String description){
        Map<String, Object> map = new HashMap<>();
        // The description is sent without any length or emptiness check here.
        map.put("description",description);
        HttpUtil.post(DataLink.feedback_url,Constant.getHeader(),JsonUtil.toJson(map),new HttpUtil.OnRequestCallBack(){
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Integer code = jsonObject.getInt("code");
                    if (code!=200){
                        String message = jsonObject.getString("message");
                        iv.failed(message);
                    }else {
                        // The reply's data is ignored; success(null) only signals that the server
                        // accepted the feedback.
                        iv.success(null);
                    }
                }catch (Exception e){
                    iv.failed("反馈失败");
                }
            }

            @Override
            public void onError(String error) {
                iv.failed("反馈失败");
            }
        });
    }

}
