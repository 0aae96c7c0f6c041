/*
 * Lists cash withdrawal applications, one row each with account, creation time, amount and a
 * status label whose text and color follow the deal status code.
 */
package com.cyvefen.rebate.adapter;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.entity.UserCashApply;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class WithdrawalAdapter extends BaseRecyclerAdapter<UserCashApply> {
        public List<UserCashApply> items;

    public WithdrawalAdapter(){}

    public WithdrawalAdapter(List<UserCashApply> items) {
        this.items = items;
        refresh(items);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.adapter_user_cashapply_item;
    }

        @Override
        protected void bindData(RecyclerViewHolder holder, int position, UserCashApply item) {
            holder.text(R.id.account,item.getAlipayAccount());
            holder.text(R.id.createTime,item.getCreateTime());
            // The amount is shown with a fixed currency-unit suffix appended.
            holder.text(R.id.amount,item.getAmount()+"元");
            // Status codes 1, 2 and 3 each get their own label and color resource; any other value
            // sets neither, so the state view keeps whatever the layout or an earlier binding left
            // there.
            int dealStatus=item.getDealStatus();
            if(dealStatus==1){
                holder.text(R.id.state,"待审核");
                holder.textColorId(R.id.state,R.color.bg_start2);
            }else if (dealStatus==2){
                holder.text(R.id.state,"待打款");
                holder.textColorId(R.id.state,R.color.login_text);
            }else if (dealStatus==3){
                holder.text(R.id.state,"已打款");
                holder.textColorId(R.id.state,R.color.weixin_bg);
            }
        }

}
