/*
 * Gson fills these fields from the sign-in answer's data, and the object is cached as a
 * Serializable under account_info; it has only getters.
 */
package com.galvovex.diyijiaoyu.memberCenter.beans;

import java.io.Serializable;

/**
 * The signed-in user, as the server's sign-in answers it.
 */
public class Account implements Serializable {
    private int uid;
    private int uType;
    private String mobile;
    private String nickName;

    public int getUid() {
        return uid;
    }

    public int getuType() {
        return uType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }
}
