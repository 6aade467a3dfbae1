package io.dcloud.UNI3203B04.model.base;

/**
 * Builds a model from its fully qualified class name (the presenters pass the names ModelToken
 * lists), for example DataModel.request("io.dcloud.UNI3203B04.model.me.UserInfoModel").url(url)
 * .execute(callback). Every call gives a new instance.
 */
public class DataModel {

    /**
     * The class must extend BaseModel and have a public no-arg constructor. A name that does not
     * load fails here with an IllegalArgumentException naming it.
     */
    public static BaseModel request(String token) {
        try {
            return (BaseModel) Class.forName(token).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("No model class " + token, e);
        }
    }
}
