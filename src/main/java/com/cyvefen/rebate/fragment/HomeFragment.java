/*
 * Shows a home screen of goods made of three parts: a two-column list paged by pull-to-refresh and
 * load-more, a block of four seckill items, and tap targets that open web pages or a search
 * screen. Each request goes through GoodsPresenter, and replies come back through success or
 * failed. success posts the reply to a Handler, which picks a branch by the message's what code.
 * The page field is shared by the refresh and load-more listeners, that branch and failed. It
 * decides whether a list reply replaces the adapter's items or is appended to them.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.activity.SearchActivity;
import com.cyvefen.rebate.adapter.GoodsListAdapter;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.presenters.GoodsPresenter;
import com.cyvefen.rebate.presenters.view.IGoodsView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as an XPage page with CoreAnim.none, so it opens without a transition animation.
 */
@Page(anim = CoreAnim.none)
public class HomeFragment extends BaseFragment implements IGoodsView {

    /**
     * Set in initViews with this fragment as its view; every load and click after that goes
     * through it.
     */
    GoodsPresenter goodsPresenter;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    /**
     * Number of the last requested list page, starting at 1. Load-more raises it before sending,
     * and an empty later page or a failure lowers it again. Every decrement is guarded, so it
     * stays at 1 or above.
     */
    private int page = 1;
    GoodsListAdapter goodsListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Filled in initViews from the refresh layout's header.
     */
    private MaterialHeader mMaterialHeader;
    @BindView(R.id.seckillGoods)
    LinearLayout seckillGoods;
    @BindView(R.id.seckillImg1)
    ImageView seckillImg1;
    @BindView(R.id.seckillImg2)
    ImageView seckillImg2;
    @BindView(R.id.seckillImg3)
    ImageView seckillImg3;
    @BindView(R.id.seckillImg4)
    ImageView seckillImg4;
    @BindView(R.id.currentPrice1)
    TextView currentPrice1;
    @BindView(R.id.marketPrice1)
    TextView marketPrice1;
    @BindView(R.id.currentPrice2)
    TextView currentPrice2;
    @BindView(R.id.marketPrice2)
    TextView marketPrice2;
    @BindView(R.id.currentPrice3)
    TextView currentPrice3;
    @BindView(R.id.marketPrice3)
    TextView marketPrice3;
    @BindView(R.id.currentPrice4)
    TextView currentPrice4;
    @BindView(R.id.marketPrice4)
    TextView marketPrice4;

    /**
     * Set only by a seckill response with at least four items, and null until then. A click passes
     * the value as it is to genShortLink.
     */
    private GoodInfo goods1 = null;
    private GoodInfo goods2 = null;
    private GoodInfo goods3 = null;
    private GoodInfo goods4 = null;

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the fragment, and reply handling runs there. what 1 is treated as a list page, 3
     * as the seckill items and 4 as a link string.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null payload for what 1 is ignored, leaving both the list and page
                    // unchanged.
                    if(msg.obj != null) {
                        List<GoodInfo> data = (List<GoodInfo>)msg.obj;
                        if(page == 1) {
                            goodsListAdapter.refresh(data);
                        } else {
                            // An empty later page moves page back, so the next load-more asks for
                            // the same number again: page 3 empty gives page 2, and the next pull
                            // requests 3 again.
                            if(data.size() == 0) {
                                page--;
                            } else {
                                goodsListAdapter.loadMore(data);
                            }
                        }
                    }
                    break;
                case 3:
                    // The block is hidden first and shown again only after all four slots are
                    // filled. A reply with three or fewer items therefore leaves it hidden, while
                    // goods1 to goods4 keep whatever they held before.
                    seckillGoods.setVisibility(View.GONE);
                    List<GoodInfo> data = (List<GoodInfo>)msg.obj;
                    // Only items 0 to 3 are used; with five items the fifth is ignored.
                    if(data.size() > 3) {
                        GoodInfo goodInfo1 = data.get(0);
                        ImageLoader.get().loadImage(seckillImg1, goodInfo1.getGoodsMainPicture());
                        // Each price is shown as "￥" followed by the value's string form, so a
                        // value printing as 59.9 becomes "￥59.9".
                        marketPrice1.setText("￥"+goodInfo1.getMarketPrice());
                        currentPrice1.setText("￥"+goodInfo1.getCurrentPrice());
                        goods1 = goodInfo1;
                        GoodInfo goodInfo2 = data.get(1);
                        ImageLoader.get().loadImage(seckillImg2, goodInfo2.getGoodsMainPicture());
                        marketPrice2.setText("￥"+goodInfo2.getMarketPrice());
                        currentPrice2.setText("￥"+goodInfo2.getCurrentPrice());
                        goods2 = goodInfo2;
                        GoodInfo goodInfo3 = data.get(2);
                        ImageLoader.get().loadImage(seckillImg3, goodInfo3.getGoodsMainPicture());
                        marketPrice3.setText("￥"+goodInfo3.getMarketPrice());
                        currentPrice3.setText("￥"+goodInfo3.getCurrentPrice());
                        goods3 = goodInfo3;
                        GoodInfo goodInfo4 = data.get(3);
                        ImageLoader.get().loadImage(seckillImg4, goodInfo4.getGoodsMainPicture());
                        marketPrice4.setText("￥"+goodInfo4.getMarketPrice());
                        currentPrice4.setText("￥"+goodInfo4.getCurrentPrice());
                        goods4 = goodInfo4;
                        seckillGoods.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    String shortlink = (String)msg.obj;
                    // The link is opened in the in-app XPage web view, with this fragment as the
                    // host page.
                    XPageWebViewFragment.openUrl(HomeFragment.this, shortlink);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        setStatusBarFullTransparent();
        goodsPresenter = new GoodsPresenter(this);
        // Sets up a two-column grid. The adapter starts with an empty list, which the first page
        // reply replaces.
        WidgetUtils.initGridRecyclerView(goodsList, 2, 0);
        List<GoodInfo> data = new ArrayList<>();
        goodsListAdapter = new GoodsListAdapter(data);
        goodsList.setAdapter(goodsListAdapter);

        //刷新整体设置
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // Keeps the list in place while the header is pulled, instead of moving it down with the
        // header.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                    loadData(1);
                    // page is set after loadData(1) but inside the same runnable. When the handler
                    // shares this thread's Looper, the reply is handled only after the runnable
                    // returns, so the what 1 branch sees page 1 and replaces the list.
                    page = 1;
                    // Re-opens load-more in case an earlier state ended or disabled it.
                    mRefreshLayout.resetNoMoreData();
                    mRefreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                },
                100));
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so a what 1 reply for page 2 or higher is
                // appended. finishLoadMore(true) ends the footer at once, ahead of the reply.
                page ++;
                loadData(page);
                refreshLayout.finishLoadMore(true);
            }
        });
        goodsListAdapter.setOnItemClickListener((itemView, item, position) -> {
            // Tapping a list item asks the presenter for that item's link; a reply with what 4
            // opens it.
            goodsPresenter.genShortLink(item);
        });
        loadData(1);
        loadSeckillData();
    }

    private void loadSeckillData() {
        goodsPresenter.seckill();
    }

    /**
     * The parameter hides the field, so loadData only sends the request and never changes page
     * itself.
     */
    private void loadData(int page) {
        goodsPresenter.list(page);
    }

    /**
     * HomeFragment_ViewBinding forwards each bound tap here. The store ids each open their own
     * Constant URL in the web view, and searchGoods starts SearchActivity. goods1 to goods4
     * request a link for the matching seckill slot.
     */
    @OnClick({R.id.tianmao, R.id.pdd, R.id.pddAct1, R.id.taobao, R.id.jd, R.id.meituan, R.id.suning, R.id.vph, R.id.kaola, R.id.searchGoods, R.id.goods1, R.id.goods2, R.id.goods3, R.id.goods4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taobao:
                XPageWebViewFragment.openUrl(this, Constant.taobao_icon);
                break;
            case R.id.tianmao:
                XPageWebViewFragment.openUrl(this, Constant.tianmao_icon);
                break;
            case R.id.jd:
                XPageWebViewFragment.openUrl(this, Constant.jd_icon);
                break;
            case R.id.pddAct1:
                XPageWebViewFragment.openUrl(this, Constant.pdd_act1);
                break;
            case R.id.pdd:
                XPageWebViewFragment.openUrl(this, Constant.pdd_icon);
                break;
            case R.id.meituan:
                XPageWebViewFragment.openUrl(this, Constant.meituan_icon);
                break;
            case R.id.suning:
                XPageWebViewFragment.openUrl(this, Constant.suning_icon);
                break;
            case R.id.vph:
                XPageWebViewFragment.openUrl(this, Constant.vph_icon);
                break;
            case R.id.kaola:
                XPageWebViewFragment.openUrl(this, Constant.kaola_icon);
                break;
            case R.id.searchGoods:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.goods1:
                goodsPresenter.genShortLink(goods1);
                break;
            case R.id.goods2:
                goodsPresenter.genShortLink(goods2);
                break;
            case R.id.goods3:
                goodsPresenter.genShortLink(goods3);
                break;
            case R.id.goods4:
                goodsPresenter.genShortLink(goods4);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object res, int requestCode) {
        // what takes requestCode and obj takes the result. sendMessage queues the message, so the
        // adapter and views change on the handler's thread.
        Message msg = new Message();
        msg.obj = res;
        msg.what = requestCode;
        handler.sendMessage(msg);
    }

    @Override
    public void failed(String res) {
        // Posted to the handler, like success, so page and the toast are handled on its thread
        // whichever thread calls this.
        handler.post(() -> {
            // Only a page above 1 is lowered. A failed first page or refresh keeps page at 1, and
            // a failed load of page 4 goes back to 3 before res is shown as an error toast.
            if(page > 1) {
                page--;
            }
            ToastUtils.error(res);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
