package io.dcloud.UNI3203B04.request.entity;

/**
 * One consultation type of HomeUrlConfig.typemassage (its id is savemessage's type).
 */
public class TypeMassage {
    private int id;
    private String name;

    public TypeMassage(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
