/*
 * Empty view contract used as the view type parameter of GoodsViewModel.
 */
package com.alnedex.module_goods.view;

public interface GoodsInterface {

}
