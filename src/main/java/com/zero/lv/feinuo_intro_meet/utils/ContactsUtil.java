package com.zero.lv.feinuo_intro_meet.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsUtil {

    /**
     * {name, phone} of the contact the system picker returned (the phone is the contact's first
     * number, or null when it has none); null when the contact is not found.
     */
    public static String[] getPhoneContacts(Uri contactUri, Activity activity) {
        String[] contact = null;
        Cursor cursor = activity.getContentResolver().query(contactUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                contact = new String[2];
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        contact[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phones.close();
                }
            }
        } finally {
            cursor.close();
        }
        return contact;
    }
}
