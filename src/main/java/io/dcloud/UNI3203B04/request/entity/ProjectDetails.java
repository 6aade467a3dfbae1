package io.dcloud.UNI3203B04.request.entity;

/**
 * A project's details, as answered by HomeUrlConfig.projectdetile (shown by ProjectDetailsActivity).
 */
public class ProjectDetails {
    private String name;
    private String address;
    private String price;
    private String selling_points;

    public ProjectDetails(String name, String address, String price, String selling_points) {
        this.name = name;
        this.address = address;
        this.price = price;
        this.selling_points = selling_points;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getSelling_points() {
        return selling_points;
    }
}
