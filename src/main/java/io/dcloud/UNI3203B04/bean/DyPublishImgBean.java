package io.dcloud.UNI3203B04.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the log publisher's image grid (DynamicPublishLogActivity,
 * DynamicPublishImgRvAdapter): flag 1 a picked image, 2 the "add image" cell.
 */
public class DyPublishImgBean implements MultiItemEntity {
    private String path;
    private int flag;

    public DyPublishImgBean(String path, int flag) {
        this.path = path;
        this.flag = flag;
    }

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int getItemType() {
        return flag;
    }
}
