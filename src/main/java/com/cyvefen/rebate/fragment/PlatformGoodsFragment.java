/*
 * Searches the goods of one platform and shows them page by page in a pull-to-refresh list.
 * buildData stores the keyword, sort type and direction. Refresh replays them with page 1 and
 * load-more with the next page. Each request shows a loading dialog and goes to GoodsPresenter.
 * Results come back through success or failed and are handed to a Handler, which dismisses the
 * dialog and then either fills the list or opens a short link. The listeners and the handler share
 * the page field, and the handler uses it to choose between replacing rows and appending them.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.adapter.PlatformGoodsAdapter;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.presenters.GoodsPresenter;
import com.cyvefen.rebate.presenters.view.IGoodsView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class PlatformGoodsFragment extends BaseFragment implements IGoodsView {

    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nogoods)
    ImageView nogoods;

    /**
     * The page last requested. At 1, the next list answer replaces the rows; above 1, it is
     * appended.
     */
    private int page = 1;

    PlatformGoodsAdapter platformGoodsAdapter;

    private String keyword = "";

    private int type = 0;//0-综合，1-销量，2-价格

    private boolean desc = true; //排序 true-降序，false-升序

    /**
     * Passed to every search. It is null when the fragment was rebuilt through the no-argument
     * constructor.
     */
    private String platform;

    private MaterialHeader mMaterialHeader;

    MiniLoadingDialog mMiniLoadingDialog;

    GoodsPresenter goodsPresenter;

    /**
     * For the fragment manager, which makes a fragment anew when it restores it.
     */
    public PlatformGoodsFragment() {
    }

    public PlatformGoodsFragment(String platform) {
        this.platform = platform;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_goods;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        goodsPresenter = new GoodsPresenter(this);
        WidgetUtils.initGridRecyclerView(goodsList, 1, 0);
        List<GoodInfo> goodInfos = new ArrayList<>();
        platformGoodsAdapter = new PlatformGoodsAdapter(goodInfos);
        goodsList.setAdapter(platformGoodsAdapter);

        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // page is reset only after loadData here. The answer still reaches handleMessage through
        // the message queue behind this runnable, so page is already 1 when it is handled.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout()
                .postDelayed(() -> {
                    loadData(1, keyword, type, desc);
                    page = 1;
                    // Clears any no-more-data state and allows load-more again for the new first
                    // page.
                    mRefreshLayout.resetNoMoreData();
                    mRefreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }, 100));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so the handler appends the rows.
                // finishLoadMore is called right away, not when the answer arrives.
                page++;
                loadData(page, keyword, type, desc);
                refreshLayout.finishLoadMore(true);
            }
        });
        // The click only asks for a short link. The web view opens in handleMessage when a String
        // arrives with what 4.
        platformGoodsAdapter.setOnItemClickListener((itemView, item, position) -> {
            goodsPresenter.genShortLink(item);
        });
    }

    /**
     * Stores the query so refresh and load-more repeat it. This always requests page 1, and paging
     * starts over from it.
     */
    public void buildData(String keyword, int type, boolean desc) {
        this.keyword = keyword;
        this.type = type;
        this.desc = desc;
        page = 1;
        loadData(1, this.keyword, type, desc);
    }

    private void loadData(int page, String keyword, int type, boolean desc) {
        if (goodsPresenter == null) {
            goodsPresenter = new GoodsPresenter(this);
        }
        // Dismissed later by handleMessage or by failed.
        mMiniLoadingDialog.show();
        goodsPresenter.search(page, platform, keyword, type, desc);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void success(Object obj, int index) {
        Message message = new Message();
        message.obj = obj;
        // index picks the branch in handleMessage: 2 carries a goods list and 4 a short link. Any
        // other value only dismisses the dialog.
        message.what = index;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        // Only the dialog is closed; the list and page are left as they are.
        handler.post(() -> mMiniLoadingDialog.dismiss());
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the null check, so the dialog closes even when the view is already
            // gone.
            mMiniLoadingDialog.dismiss();
            // nogoods is set to null by unbind, so an answer arriving after the view is gone stops
            // here.
            if (nogoods == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    //列表数据
                    if (msg.obj != null) {
                        nogoods.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        List<GoodInfo> goodInfos = (List<GoodInfo>) msg.obj;
                        // Example: a refresh sets page to 1, so the rows are replaced. If a
                        // load-more for page 3 returns an empty list, page goes back to 2, and the
                        // next load-more asks for page 3 again.
                        if (page == 1) {
                            platformGoodsAdapter.refresh(goodInfos);
                        } else {
                            if (goodInfos.size()==0){
                                page--;
                            }else {
                                platformGoodsAdapter.loadMore(goodInfos);
                            }
                        }
                    } else {
                        // A null answer for a later page leaves the shown rows and page unchanged.
                        if (page==1) {
                            nogoods.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4:
                    String shortUrl = (String) msg.obj;
                    XPageWebViewFragment.openUrl(PlatformGoodsFragment.this, shortUrl);
                    break;
                default:
                    break;
            }
        }
    };
}
