/*
 * Holds one page of goods search results with paging counters.
 */
package com.cyvefen.rebate.entity;

import java.util.List;

public class SearchGoodsResponse {

    private Integer total;

    private Integer pageSize;

    private Integer pageNo;

    private List<GoodInfo> dataList;
}
