/*
 * Binds goods of a platform listing into rows showing picture, title, commission, market price,
 * brand and platform badge, with a divider under every row but the last. The divider check reads
 * the base adapter's current data, so it follows whatever list was last given to the base adapter.
 */
package com.cyvefen.rebate.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.entity.GoodInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.List;

public class PlatformGoodsAdapter extends BaseRecyclerAdapter<GoodInfo> {
    private List<GoodInfo> items;

    public PlatformGoodsAdapter(List<GoodInfo> items) {

        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.adapter_platform_goods_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GoodInfo goodInfo) {
        if (goodInfo!=null) {
            ImageView imageView = holder.findViewById(R.id.goodsImg);
            ImageView platformImgView = holder.findViewById(R.id.platform);
            ImageLoader.get().loadImage(imageView,goodInfo.getGoodsMainPicture());
            holder.text(R.id.goodsTitle,goodInfo.getGoodsTitle());
            holder.text(R.id.userCommission,"约返 "+goodInfo.getUserCommission());
            holder.text(R.id.marketPrice,""+goodInfo.getMarketPrice());
            holder.text(R.id.brandName,""+goodInfo.getBrandName());
            // With 5 items the last index is 4, so only position 4 hides the line; the else branch
            // restores it because holders are reused and one that was last may later bind a middle
            // row.
            if (position == getData().size() - 1) {
                // no divider below the last item
                holder.visible(R.id.line,View.GONE);
            } else { holder.visible(R.id.line,View.VISIBLE);}
            String platform = goodInfo.getPlatform();
            // Calling equals on the literal keeps a null platform from throwing, and values other
            // than these two load no badge.
            if ("kaola".equals(platform)){
                ImageLoader.get().loadImage(platformImgView,R.mipmap.kaola);
            }else if ("vipshop".equals(platform)){
                ImageLoader.get().loadImage(platformImgView,R.mipmap.vip);
            }
        }

    }
}
