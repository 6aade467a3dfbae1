package io.dcloud.UNI3203B04.request.entity;

import java.io.Serializable;

/**
 * One entry of a project's surroundings (区位配套), as answered by HomeUrlConfig.selectzonebit.
 * Serializable: a list of these goes to LocationCompleteSetActivity as the extra
 * "selectzonebits".
 */
public class Selectzonebit implements Serializable {
    /** -1 marks an entry without data. */
    private int id;
    /** 1 自然, 2 人文, 3 交通, 4 医疗, 5 商业, 6 教育. */
    private int type;
    private String img;
    private String title;
    private String content;

    public Selectzonebit(int id, int type, String img, String title, String content) {
        this.id = id;
        this.type = type;
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
