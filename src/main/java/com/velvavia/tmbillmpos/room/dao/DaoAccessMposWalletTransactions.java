/*
 * Declares wallet-transaction operations: insert one transaction, update the sync flag for a list,
 * list transactions for a wallet id, and list unsynced transactions.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;

import java.util.List;

public interface DaoAccessMposWalletTransactions {
    public Long insertWalletTransactions(tmpos_wallet_transactions wallet_transactions);

    int updateWalletTransactionSyncFlag(List<tmpos_wallet_transactions> wallet_transactions);

    public List<tmpos_wallet_transactions>   getAllWalletTransactions(int wallet_id);

    public List<tmpos_wallet_transactions>  getUnsyncWalletTransactions();
}
