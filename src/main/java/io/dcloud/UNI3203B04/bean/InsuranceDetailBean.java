/*
 * Nests RetvalueBean, one policy record of eleven values set once in the constructor. It matches
 * InsuranceListBean's FthinsuranceBean field for field, but the two are separate types, so a field
 * added to one does not carry over to the other.
 */
package io.dcloud.UNI3203B04.bean;

/**
 * One insurance policy (InsuranceDetailPresenter).
 */
public class InsuranceDetailBean {
    public static class RetvalueBean {
        /**
         * id and key_id have no getter; every one of the nine String fields does.
         */
        private int id;
        private int key_id;
        private String name;
        private String identity;
        private String addtime;
        private String policy_number;
        private String marketing_unit;
        /**
         * effective_time and due_time are Strings, so any date comparison needs the caller to
         * parse them first.
         */
        private String effective_time;
        private String due_time;
        private String company;
        private String content;

        /**
         * Takes eleven positional parameters, nine of them Strings. Swapping effective_time and
         * due_time at a call site compiles without error and reverses the policy period.
         */
        public RetvalueBean(int id, int key_id, String name, String identity, String addtime,
                String policy_number, String marketing_unit, String effective_time, String due_time,
                String company, String content) {
            this.id = id;
            this.key_id = key_id;
            this.name = name;
            this.identity = identity;
            this.addtime = addtime;
            this.policy_number = policy_number;
            this.marketing_unit = marketing_unit;
            this.effective_time = effective_time;
            this.due_time = due_time;
            this.company = company;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getIdentity() {
            return identity;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPolicy_number() {
            return policy_number;
        }

        public String getMarketing_unit() {
            return marketing_unit;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public String getDue_time() {
            return due_time;
        }

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }
    }
}
