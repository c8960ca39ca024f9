/*
 * Callback through which ExchangeRecordModel delivers the parsed exchange-record list.
 */
package com.alnedex.mudule_mine.view;

import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;

import java.util.List;

public interface ExchangeRecordInterface {
    void getExchangeRecordList(List<ExchangeRecordEntity> list);
}
