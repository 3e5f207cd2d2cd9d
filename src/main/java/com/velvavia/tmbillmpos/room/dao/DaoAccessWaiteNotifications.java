/*
 * Declares storage operations for mpos_waiter_notifications: an insert returning a Long, a
 * delete-all, and two LiveData lists filtered by store, one also by status.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;

import java.util.List;

public interface DaoAccessWaiteNotifications {
    Long insertNoti(mpos_waiter_notifications mpos_waiter_notifications);

    void deleteAllNoti();

    LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(String store_id);


    LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(int status, String store_id);
}
