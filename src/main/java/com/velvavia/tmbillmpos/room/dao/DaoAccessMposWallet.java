package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;

import java.util.List;

/**
 * Wallet records per store, with a sync flag for the ones not yet sent.
 */
public interface DaoAccessMposWallet {
    public Long insertWallet(tmpos_wallet wallet);

    public List<tmpos_wallet> getWallet(String store_id);

    public List<tmpos_wallet>  getAllWalletManagement(String store_id);

    public tmpos_wallet  getSpecificWallet(String wallet_id);

    /**
     * Returns the number of rows updated.
     */
    int updateWalletSyncFlag(List<tmpos_wallet> wallet);

    public List<tmpos_wallet> getUnsyncWallets();

    public void deleteAllWallet();

    /**
     * Sets the amount of the wallet with the given wallet_id.
     */
    public void updateWalletAmount(float amount,String wallet_id);

}
