/*
 * Callback through which MineModel delivers the list from its exchange-record request.
 */
package com.alnedex.mudule_mine.view;

import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;

import java.util.List;

public interface MineInterface {
    void getExchangeRecordList(List<ExchangeRecordEntity> list);
}
