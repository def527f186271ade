/*
 * Serializable holder for one int type, set by the constructor or setter; the no-argument
 * constructor leaves it at 0.
 */
package com.cn.ElriTor.model.event;

import java.io.Serializable;

public class getImageBean  implements Serializable {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    public getImageBean(int type) {
        this.type = type;
    }

    public getImageBean() {
    }
}
