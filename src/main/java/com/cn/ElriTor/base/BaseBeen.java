package com.cn.ElriTor.base;

import java.io.Serializable;

/**
 * Common base of the response beans.
 */
public class BaseBeen implements Serializable {
}
