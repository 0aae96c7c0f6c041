/*
 * Binds each goods entry into a row of the home goods layout: main picture, title, commission,
 * crossed-out market price, current price and a platform badge. The base adapter passes bindData
 * one item per position, and the constructor only keeps the list in a field.
 */
package com.cyvefen.rebate.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.entity.GoodInfo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends BaseRecyclerAdapter<GoodInfo> {
    private List<GoodInfo> items;

    public GoodsListAdapter(List<GoodInfo> items) {

        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.adapter_home_goods_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GoodInfo goodInfo) {
        // A null entry is skipped, so the row keeps whatever its layout or the holder's earlier
        // binding left in it.
        if (goodInfo!=null) {
            ImageView imageView = holder.findViewById(R.id.goodsImg);
            ImageView platformImgView = holder.findViewById(R.id.platform);
            ImageLoader.get().loadImage(imageView,goodInfo.getGoodsMainPicture());
            holder.text(R.id.goodsTitle,goodInfo.getGoodsTitle());
            holder.text(R.id.userCommission,"约返 "+goodInfo.getUserCommission());
            // Concatenating with an empty string turns the price into text, whatever type the
            // getter returns.
            holder.text(R.id.marketPrice,""+goodInfo.getMarketPrice());
            TextView textView = holder.findViewById(R.id.marketPrice);
            // Strike-through is OR-ed into the existing paint flags so other flags on the view
            // survive; the current price shows in its own view.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.text(R.id.currentPrice,"￥"+goodInfo.getCurrentPrice());
            String platform = goodInfo.getPlatform();
            // Calling equals on the literal keeps a null platform from throwing; any value other
            // than these two loads no badge.
            if ("kaola".equals(platform)){
                ImageLoader.get().loadImage(platformImgView,R.mipmap.kaola);
            }else if ("vipshop".equals(platform)){
                ImageLoader.get().loadImage(platformImgView,R.mipmap.vip);
            }
        }

    }
}
