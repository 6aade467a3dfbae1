/*
 * Each public entry point builds one WXMediaMessage, a webpage link or a local image, attaches a
 * 120×120 JPEG thumbnail made from the picture on disk, and hands it to choose. choose asks for a
 * target and only then sends through MyApplication.mWxApi, so nothing is sent if the user cancels
 * or WeChat is not installed.
 */
package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.dcloud.UNI3203B04.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Share to WeChat: a dialog offers 微信好友 / 朋友圈, then the link (with title, text and the image
 * at imgPath as its thumbnail) or the picture alone goes to WeChat through the app's IWXAPI.
 */
public class ShareDialogUtils {

    public static void showDialog(Activity activity, String content, String imgPath, String url, String title) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        message.thumbData = thumb(imgPath);
        choose(activity, message, "webpage");
    }

    /**
     * Delegates unchanged to showDialog, so both entry points produce the same webpage share.
     */
    public static void showEvaluationMeetingDialog(Activity activity, String content, String imgPath, String url, String title) {
        showDialog(activity, content, imgPath, url, title);
    }

    /** Shares the picture in imgFile itself. */
    public static void showDialogNOpic(Activity activity, String content, File imgFile, String url, String title) {
        String imgPath = imgFile.getPath();
        WXImageObject image = new WXImageObject();
        image.imagePath = imgPath;
        WXMediaMessage message = new WXMediaMessage(image);
        message.title = title;
        message.description = content;
        // The same file that is shared also supplies the thumbnail.
        message.thumbData = thumb(imgPath);
        choose(activity, message, "img");
    }

    private static void choose(final Activity activity, final WXMediaMessage message, final String type) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked at tap time, so the dialog still opens without WeChat and the
                        // user gets a toast instead of a request.
                        if (!MyApplication.mWxApi.isWXAppInstalled()) {
                            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction is the type followed by the millisecond clock, e.g.
                        // "img" plus the current time, so separate shares get different
                        // transaction strings.
                        req.transaction = type + System.currentTimeMillis();
                        req.message = message;
                        // Item 0 (微信好友) sends to a chat, item 1 (朋友圈) to Moments.
                        req.scene = which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        MyApplication.mWxApi.sendReq(req);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Returns null when the file cannot be decoded, leaving the message without a thumbnail.
     */
    private static byte[] thumb(String imgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return null;
        }
        // Scaled to exactly 120×120 regardless of aspect ratio, then JPEG at quality 85, to keep
        // thumbData small.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
