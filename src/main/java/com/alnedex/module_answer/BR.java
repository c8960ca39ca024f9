/*
 * Each id matches the key of this module mapper's InnerBrLookup, which turns it back into its
 * name: 18 gives "viewModel".
 */
package com.alnedex.module_answer;

/**
 * Ids for data-binding variables and properties; _all (0) stands for every property at once.
 * AnswerFragmentAnswerHomeBindingImpl.setVariable accepts only viewModel.
 */
public class BR {
  public static final int _all = 0;

  public static final int apk_url = 1;

  public static final int bonusBean = 2;

  public static final int channel = 3;

  public static final int force_upgrade = 4;

  public static final int gold = 5;

  public static final int headImg = 6;

  public static final int inviteCode = 7;

  public static final int mobile = 8;

  public static final int money = 9;

  public static final int openId = 10;

  public static final int package_name = 11;

  public static final int progress = 12;

  public static final int receiveModel = 13;

  public static final int updataBean = 14;

  public static final int upgrade_info = 15;

  public static final int userName = 16;

  public static final int version_code = 17;

  /**
   * The answer fragment never binds through this id, because its getBindingVariable returns 0.
   */
  public static final int viewModel = 18;
}
