/*
 * Declares wallet operations: inserting a wallet, looking wallets up by customer phone or by user,
 * listing unsynced wallets, updating the sync flag for a list, deleting all wallets and setting a
 * balance.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;

import java.util.List;

public interface DaoAccessMposWallet {
    public Long insertWallet(tmpos_wallet wallet);

    public List<tmpos_wallet> getWallet(String cust_phone);

    public List<tmpos_wallet>  getAllWalletManagement(String user);

    public tmpos_wallet  getSpecificWallet(String cust_phone);

    int updateWalletSyncFlag(List<tmpos_wallet> wallet_list);

    public List<tmpos_wallet> getUnsyncWallets();

    public void deleteAllWallet();

    /**
     * Sets the available balance of the wallet with the given customer phone number.
     */
    public void updateWalletAmount(float updated_balance,String customer_phone);

}
