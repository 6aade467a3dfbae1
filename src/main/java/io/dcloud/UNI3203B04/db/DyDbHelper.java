/*
 * Caches feed posts and their comments per user in a local LitePal database. saveToDb is the entry
 * point: if the uid has no cached posts the list is bulk-inserted, otherwise each incoming post
 * and its comments are deleted by id and saved again, and the user's cache is then trimmed to the
 * 50 newest posts by dy_id.
 */
package io.dcloud.UNI3203B04.db;

import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.bean.SqlDynamicBean;

import java.util.List;

import org.litepal.LitePal;

public class DyDbHelper {


    public static void saveToDb(List<DynamicBean> list,int uid){
        // Null or empty input leaves the cache untouched.
        if(list==null||list.size()==0){
            return;
        }

        List<DynamicBean> all=LitePal.where("uid=?",""+uid).find(DynamicBean.class);
        if(all==null){
            return;
        }
        // The save path depends only on whether this uid already has at least one cached post.
        if(all.size()==0){
            //add
            add(list,uid);
        }else{
            addToDb(list,uid);
        }





    }

    private static void addToDb(List<DynamicBean> list, int uid) {
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                // A post cached before is replaced, not stored twice.
                LitePal.deleteAll(DynamicBean.class,"dy_id=? and uid=?",list.get(i).getDy_id()+"",""+uid);
                // Comments are removed by post id alone, not by uid, before the post's current
                // comments are saved again.
                LitePal.deleteAll(CommentBean.class,"dy_id=?",list.get(i).getDy_id()+"");
                List<CommentBean> cl=list.get(i).getComments();
                if(cl!=null&&cl.size()>0){
                    for(int k=0;k<cl.size();k++){

                        cl.get(k).save();

                    }
                    list.get(i).setComments(cl);
                }
            }
        }
        // Posts are saved after all their comments; only this path trims the cache afterwards.
        for(int i=0;i<list.size();i++){
            list.get(i).save();
        }
        checkSqlNumByUid(uid);
    }

    private static void checkSqlNumByUid(int uid) {
        List<DynamicBean> list= LitePal.where("uid=?",""+uid).order("dy_id desc").find(DynamicBean.class);
        if(list!=null&&list.size()>50){
            // Posts are sorted by descending dy_id, so index 49 is the 50th newest. Deleting lower
            // ids keeps the 50 newest; with 60 cached, the 10 oldest go, and posts whose id ties
            // the cutoff stay.
            int delId=list.get(49).getDy_id();
            LitePal.deleteAll(DynamicBean.class,"dy_id<? and uid=?",""+delId,""+uid);

        }
    }

    /**
     * Returns true at the first post in newList whose dy_id matches bean. Before returning, it
     * deletes that id's cached posts for all users and the comments whose dynamicbean_id equals
     * it.
     */
    private static boolean isSqlSaved(DynamicBean bean, List<DynamicBean> newList) {
        for(int i=0;i<newList.size();i++){
            if(newList.get(i).getDy_id()==bean.getDy_id()){
                //相同,删除掉
                LitePal.deleteAll(DynamicBean.class,"dy_id=?",bean.getDy_id()+"");
                LitePal.deleteAll(CommentBean.class,"dynamicbean_id=?",bean.getDy_id()+"");


                return true;
            }
        }
        return false;
    }

    private static void saveDyBeanToDb(DynamicBean bean, List<SqlDynamicBean> all){
        /*
        保存里面的评论和回复
         */
        List<CommentBean> commentList=bean.getComments();
        if(commentList!=null&&commentList.size()>0){
            LitePal.saveAll(commentList);


        }
        int uid=all.get(0).getUid();
        all.get(0).getBean().add(bean);


    }

    /**
     * Bulk path for a uid with no cache: the comments of every post are saved first, then all
     * posts in one saveAll, and no trim follows.
     */
    private static void add(List<DynamicBean> list, int uid) {
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                List<CommentBean> cl=list.get(i).getComments();
                if(cl!=null&&cl.size()>0){
                    LitePal.saveAll(cl);
                }
            }
        }
        LitePal.saveAll(list);

}

    private static void del(){


    }



}
