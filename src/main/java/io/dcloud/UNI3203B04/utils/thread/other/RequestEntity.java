/*
 * Holds one request's reply: the response text, the key of the request that produced it, the
 * worker thread's name and a subscript. It can be passed through an Android Parcel.
 */
package io.dcloud.UNI3203B04.utils.thread.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线程返回对象
 */

public class RequestEntity implements Parcelable {
    /**
     * 成功返回的数据集
     */
    private String value;
    /**
     * 成功查询的接口
     */
    private int key;
    /**
     * 所在的线程名字
     */
    private String threadName;

    /**
     * Reads fields in the exact order writeToParcel writes them: key, threadName, value,
     * subscript. Changing one order without the other mixes up the fields.
     */
    protected RequestEntity(Parcel in) {
        key = in.readInt();
        threadName = in.readString();
        value = in.readString();
        subscript = in.readInt();
    }

    /**
     * Lets Android rebuild single instances and arrays when reading a Parcel.
     */
    public static final Creator<RequestEntity> CREATOR = new Creator<RequestEntity>() {
        @Override
        public RequestEntity createFromParcel(Parcel in) {
            return new RequestEntity(in);
        }

        @Override
        public RequestEntity[] newArray(int size) {
            return new RequestEntity[size];
        }
    };

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    /**
     * Not set by the three-argument constructor, so it stays 0 there unless setSubscript is
     * called; the Parcel constructor restores the written value.
     */
    private int subscript;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RequestEntity(){}

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public RequestEntity(String threadName, int key, String value) {
        this.key = key;
        this.threadName = threadName;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(threadName);
        dest.writeString(value);
        dest.writeInt(subscript);
    }
}
