/*
 * Declares the queries Room implements for tmpos_charges, plus lookups through
 * tmpos_menuitem_charges, which links a catalog_refid and billing type to charge cr_id values.
 * Each method returning charges sorts them by item_sort ascending.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;

import java.util.List;

@Dao
public interface DaoAccessCharge {
    @Insert
    Long insertCharges(tmpos_charges task);

    @Query("DELETE FROM tmpos_charges")
    void deleteAllCharges();

    /**
     * Only charges with default_value=1 for the given select_option.
     */
    @Query("SELECT * FROM tmpos_charges WHERE  default_value=1 AND select_option= :billingtype order by item_sort ASC")
    List<tmpos_charges> fetchDefaultChargesByBillingType(int billingtype);

    /**
     * Has no default_value filter, so it returns both default and non-default charges for the
     * billing type.
     */
    @Query("SELECT * FROM tmpos_charges WHERE   select_option= :billingtype order by item_sort ASC")
    List<tmpos_charges> fetchNonDefaultChargesByBillingType(int billingtype);

    @Query("select * from tmpos_charges where default_value=0 and charges_ref_id IN ( select cr_id from tmpos_menuitem_charges where catalog_refid=:cat_id AND charges_state=:billingtype  )    order by item_sort ASC")
    List<tmpos_charges> fetchItemLevelChargesInfo1(int cat_id,int billingtype,String cr_id);

    /**
     * Like the list form, but cr_id must also match and at most one row comes back; Room returns
     * null when nothing matches.
     */
    @Query("select * from tmpos_charges where default_value=0 and charges_ref_id IN ( select cr_id from tmpos_menuitem_charges where catalog_refid=:cat_id AND charges_state=:billingtype  ) AND cr_id=:cr_id    order by item_sort ASC limit 1")
    tmpos_charges fetchItemLevelChargesInfo(int cat_id,int billingtype,String cr_id);

    /**
     * Raw cr_id links for one item and billing type, the same subquery the two queries above
     * compare charges_ref_id against.
     */
    @Query("select cr_id from tmpos_menuitem_charges where catalog_refid=:cat_id AND charges_state=:billingtype ")
    List<String> fetchItemLevelCharges(int cat_id,int billingtype);

    @Query("SELECT * FROM tmpos_charges order by item_sort ASC")
    List<tmpos_charges> fetchAllCharges();


}
