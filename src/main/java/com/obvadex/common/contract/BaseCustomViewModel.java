package com.obvadex.common.contract;

import java.io.Serializable;

/**
 * Base class of every data bean.
 */
public class BaseCustomViewModel implements Serializable {
}
