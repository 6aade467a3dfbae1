package io.dcloud.UNI3203B04.request.entity;

/**
 * One project of the paged project list, as answered by HomeUrlConfig.selectprojectpage.
 */
public class Selectprojectpage {
    private int id;
    private String img;
    private String name;
    private String selling_points;
    private String oldandnewcontent;
    private String distributioncontent;
    /** 1 = recommended. */
    private int recommend;
    private String reception_process;

    public Selectprojectpage(int id, String img, String name, String selling_points, String oldandnewcontent,
                             String distributioncontent, int recommend, String reception_process) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.selling_points = selling_points;
        this.oldandnewcontent = oldandnewcontent;
        this.distributioncontent = distributioncontent;
        this.recommend = recommend;
        this.reception_process = reception_process;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSelling_points() {
        return selling_points;
    }

    public String getOldandnewcontent() {
        return oldandnewcontent;
    }

    public String getDistributioncontent() {
        return distributioncontent;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getReception_process() {
        return reception_process;
    }
}
