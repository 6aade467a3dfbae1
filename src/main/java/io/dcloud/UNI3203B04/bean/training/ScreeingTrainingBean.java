package io.dcloud.UNI3203B04.bean.training;

/**
 * One label of the training filter (ScreeningTrainingActivity); type 1 marks a label id, else a
 * type; state is its check state.
 */
public class ScreeingTrainingBean {
    private int type;
    private String content;
    private int state;

    public ScreeingTrainingBean(int type, String content, int state) {
        this.type = type;
        this.content = content;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
