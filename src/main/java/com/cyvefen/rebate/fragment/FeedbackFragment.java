/*
 * Collects feedback text and sends it through SettingPresenter, which initViews creates with this
 * fragment as its view. The submit click rejects empty text; otherwise it shows the loading dialog
 * and calls feedback. The presenter then reports through success, which closes the dialog, thanks
 * the user and pops back, or through failed, which closes the dialog and shows the message.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.presenters.SettingPresenter;
import com.cyvefen.rebate.presenters.view.ISettingView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * Submits free-text feedback through SettingPresenter. The outcome comes back through success or
 * failed, on any thread; both do their work on the main thread.
 */
@Page(anim = CoreAnim.none)
public class FeedbackFragment extends BaseFragment implements ISettingView {

    /**
     * Created in initViews, so the submit click relies on initViews having run first.
     */
    SettingPresenter settingPresenter;
    MiniLoadingDialog mMiniLoadingDialog;
    @BindView(R.id.feedbackInfo)
    EditText etFeedbackInfo;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("意见反馈");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews() {
        settingPresenter = new SettingPresenter(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
    }

    @OnClick({R.id.subFeedback})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subFeedback:
                String content = etFeedbackInfo.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.error("内容不能为空");
                } else {
                    mMiniLoadingDialog.show();
                    // The dialog stays up until success or failed dismisses it.
                    settingPresenter.feedback(content);
                }
                break;
        }
    }

    @Override
    public void success(Object obj) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mMiniLoadingDialog.dismiss();
            ToastUtils.success("提交成功，感谢您的反馈！");
            // The page leaves the stack only after a successful submit; on failure the user stays
            // on the page with their text.
            popToBack();
        });
    }

    @Override
    public void failed(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mMiniLoadingDialog.dismiss();
            // The presenter's message is shown as a warning, and the typed text stays in place for
            // another attempt.
            ToastUtils.warning(msg);
        });
    }


}
