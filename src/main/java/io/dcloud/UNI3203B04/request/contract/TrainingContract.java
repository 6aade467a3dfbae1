/*
 * Defines the training contract. The presenter loads one page of training items filtered by label
 * ids and an id string, or loads all labels, and the view receives them while toggling its dialog.
 */
package io.dcloud.UNI3203B04.request.contract;

import io.dcloud.UNI3203B04.request.entity.Training;
import io.dcloud.UNI3203B04.request.entity.TrainingLabel;

import java.util.List;

public interface TrainingContract {
    interface View {
        void showDialog();

        void concealDialog();
        void get_train_label_list(Training trainingBean);
        void get_train_label(List<TrainingLabel> trainingLabelBeanList);

    }

    interface Model {

    }
    interface Presenter {
        void get_train_label_list(String trainingidsString,String mind_doctor_id,int currentPage);
        void get_train_label();
    }
}
