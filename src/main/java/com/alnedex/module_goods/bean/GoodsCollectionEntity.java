package com.alnedex.module_goods.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * Reply to storing or unstoring a good; it carries nothing the screen reads.
 */
public class GoodsCollectionEntity extends BaseCustomViewModel {
}
