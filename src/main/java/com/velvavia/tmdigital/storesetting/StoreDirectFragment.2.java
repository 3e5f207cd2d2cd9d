package com.velvavia.tmdigital.storesetting;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.tmchannel.fragments.Platform_menu;
import com.velvavia.tmdigital.model.Extra_details;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.model.Urbanpiper;
import com.velvavia.tmowner.ProgressUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreDirectFragment extends Fragment {
    RecyclerView platform_recycler_id;
    CustomAdapter customAdapter;

    ArrayList<StoreMenuDirect> storeMenuDirects;
    ArrayList<String> platforms;
    /**
     * Handler with no Looper argument, so it binds to the looper of the thread that builds the
     * fragment. Messages are sent with what 0, and any message just closes the loading dialog.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closing is done through a message, so the dialog is closed on the handler's thread
            // no matter which thread sends it.
            ProgressUtils.cancelLoading();
        }
    };

    private void setupData(JSONArray platform_mapping) {
        try {
            String plt_swiggy = "swiggy", plt_talabat = "talabat",
                    plt_zomato = "zomato", plt_rafeeq = "rafeeq",
                    plt_noonfood = "noonfood", plt_careem = "careem",
                    plt_deliveroo = "deliveroo", plt_smiles = "smiles",
                    plt_keeta = "keeta", plt_hungerstation = "hungerstation",
                    plt_dotpe= "dotpe";

            // The snapshot of the shared store id is taken once, before the loop. The add check
            // further down reads StoreTempData again, and both agree only while nothing changes
            // that value during the parse.
            String platform_store_id = StoreTempData.platform_store_id,
                    platform = StoreTempData.platform;
            // The count is taken once. The array is only read in the loop, so it is not expected
            // to change while the loop runs.
            int last_index = platform_mapping.length() - 1;

            // A fresh list is made on each call, so rows from an earlier call never carry over.
            // The clear on the new list has nothing to remove.
            storeMenuDirects = new ArrayList<>();
            storeMenuDirects.clear();

            // The loop runs up to and including last_index. An empty array gives last_index -1, so
            // the loop never runs and the adapter gets an empty list.
            for (int i = 0; i <= last_index; i++) {
                JSONObject item = platform_mapping.getJSONObject(i);
                StoreMenuDirect storeMenuDirect = new StoreMenuDirect();

                // getString throws if the key is absent, and the catch below then drops the whole
                // list, not just this entry. The same applies to store_name, platform, platforms,
                // store_id, status, platform_menu, extra_details and urbanpiper.
                String item_platform_store_id = item.getString("platform_store_id");

                // Only mappings whose platform_store_id matches the one held in StoreTempData are
                // turned into rows, compared without regard to case. Every other entry in the
                // array is skipped without reading its other fields.
                if(item_platform_store_id.equalsIgnoreCase(platform_store_id)){
                    String store_name = item.getString("store_name"),
                            item_platform = item.getString("platform"),
                            item_platforms = item.getString("platforms"),
                            item_str = "";
                    // Starts empty so that a missing or blank platforms value skips the
                    // per-platform block below.
                    List<String> platform_list_1 = new ArrayList<>();

                    //region Get Store's Platforms
                    if (!item.isNull("platforms")) {
                        item_str = item.getString("platforms");

                        // split the comma-separated platform list
                        if(!item_str.isEmpty()){
                            // The pattern eats spaces around each comma. So "zomato , talabat"
                            // gives "zomato" and "talabat", and a lone "zomato" gives a one-item
                            // list. Arrays.asList returns a fixed-size list, so it must not be
                            // added to or removed from.
                            platform_list_1 = Arrays.asList(item_str.split("\\s*,\\s*"));
                        }

                    }
                    //endregion

                    String item_store_id = item.getString("store_id");
                    // getInt also accepts a numeric string such as "1", but throws on any other
                    // text. That throw ends the whole parse.
                    int status = item.getInt("status");

                    //region PlatformMenu
                    JSONObject platform_menu_0 = item.getJSONObject("platform_menu");
                    // The menu object must be present and hold a numeric menu_id. Its two time
                    // fields are kept as plain strings and are not parsed here.
                    int menu_id = platform_menu_0.getInt("menu_id");
                    String platform_menu_0_publish_at_0 = platform_menu_0.getString("publish_at"),
                            platform_menu_0_updated_at_0 = platform_menu_0.getString("updated_at");

                    Platform_menu platform_menu = new Platform_menu();
                    platform_menu.setMenu_id(menu_id);
                    platform_menu.setPublish_at(platform_menu_0_publish_at_0);
                    platform_menu.setUpdated_at(platform_menu_0_updated_at_0);
                    //endregion

                    //region ExtraDetails
                    JSONObject extra_details_0 = item.getJSONObject("extra_details");
                    // One Extra_details per matching store. Fields for platforms not listed on the
                    // store are never set here.
                    Extra_details extra_details = new Extra_details();

                    // per-platform status for each platform listed on the store
                    if(!platform_list_1.isEmpty()){
                        // A name in the list with no matching branch, for example "dotpe", is
                        // passed over. If a name appears twice, its field is just set again from
                        // the same source value, so duplicates are harmless.
                        for (String list_item: platform_list_1) {
                            if(list_item.equalsIgnoreCase(plt_zomato)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_zomato)) {
                                    set_data = extra_details_0.getString(plt_zomato);
                                    // Only "1" or "0" (in any case) is copied in. Any other text
                                    // leaves the field as it was when Extra_details was built. The
                                    // check below then relies on the getter returning a non-null
                                    // empty string for that case.
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setZomato(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setZomato(set_data);
                                    }
                                } else {
                                    extra_details.setZomato("");
                                }

                                // flag is set true just above and never changed, so this branch
                                // always runs. A value that was missing, null or anything other
                                // than "1" or "0" leaves the field empty here and is stored as
                                // "0". Only an explicit "1" ends as "1". The same holds for every
                                // platform branch below.
                                if(flag) {
                                    if(extra_details.getZomato().isEmpty()) {
                                        extra_details.setZomato("0");
                                    }
                                } else {
                                    extra_details.setZomato("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_rafeeq)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_rafeeq)) {
                                    set_data = extra_details_0.getString(plt_rafeeq);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setRafeeq(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setRafeeq(set_data);
                                    }
                                } else {
                                    extra_details.setRafeeq("");
                                }

                                if(flag) {
                                    if(extra_details.getRafeeq().isEmpty()) {
                                        extra_details.setRafeeq("0");
                                    }
                                } else {
                                    extra_details.setRafeeq("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_noonfood)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_noonfood)) {
                                    set_data = extra_details_0.getString(plt_noonfood);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setNoonfood(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setNoonfood(set_data);
                                    }
                                } else {
                                    extra_details.setNoonfood("");
                                }

                                if(flag) {
                                    if(extra_details.getNoonfood().isEmpty()) {
                                        extra_details.setNoonfood("0");
                                    }
                                } else {
                                    extra_details.setNoonfood("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_careem)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_careem)) {
                                    set_data = extra_details_0.getString(plt_careem);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setCareem(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setCareem(set_data);
                                    }
                                } else {
                                    extra_details.setCareem("");
                                }

                                if(flag) {
                                    if(extra_details.getCareem().isEmpty()) {
                                        extra_details.setCareem("0");
                                    }
                                } else {
                                    extra_details.setCareem("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_deliveroo)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_deliveroo)) {
                                    set_data = extra_details_0.getString(plt_deliveroo);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setDeliveroo(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setDeliveroo(set_data);
                                    }
                                } else {
                                    extra_details.setDeliveroo("");
                                }

                                if(flag) {
                                    if(extra_details.getDeliveroo().isEmpty()) {
                                        extra_details.setDeliveroo("0");
                                    }
                                } else {
                                    extra_details.setDeliveroo("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_smiles)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_smiles)) {
                                    set_data = extra_details_0.getString(plt_smiles);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setSmiles(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setSmiles(set_data);
                                    }
                                } else {
                                    extra_details.setSmiles("");
                                }

                                if(flag) {
                                    if(extra_details.getSmiles().isEmpty()) {
                                        extra_details.setSmiles("0");
                                    }
                                } else {
                                    extra_details.setSmiles("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_keeta)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_keeta)) {
                                    set_data = extra_details_0.getString(plt_keeta);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setKeeta(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setKeeta(set_data);
                                    }
                                } else {
                                    extra_details.setKeeta("");
                                }

                                if(flag) {
                                    if(extra_details.getKeeta().isEmpty()) {
                                        extra_details.setKeeta("0");
                                    }
                                } else {
                                    extra_details.setKeeta("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_talabat)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_talabat)) {
                                    set_data = extra_details_0.getString(plt_talabat);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setTalabat(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setTalabat(set_data);
                                    }
                                } else {
                                    extra_details.setTalabat("");
                                }

                                if(flag) {
                                    if(extra_details.getTalabat().isEmpty()) {
                                        extra_details.setTalabat("0");
                                    }
                                } else {
                                    extra_details.setTalabat("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_hungerstation)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_hungerstation)) {
                                    set_data = extra_details_0.getString(plt_hungerstation);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setHungerstation(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setHungerstation(set_data);
                                    }
                                } else {
                                    extra_details.setHungerstation("");
                                }

                                if(flag) {
                                    if(extra_details.getHungerstation().isEmpty()) {
                                        extra_details.setHungerstation("0");
                                    }
                                } else {
                                    extra_details.setHungerstation("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_swiggy)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_swiggy)) {
                                    set_data = extra_details_0.getString(plt_swiggy);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setSwiggy(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setSwiggy(set_data);
                                    }
                                } else {
                                    extra_details.setSwiggy("");
                                }

                                if(flag) {
                                    if(extra_details.getSwiggy().isEmpty()) {
                                        extra_details.setSwiggy("0");
                                    }
                                } else {
                                    extra_details.setSwiggy("");
                                }
                            }
                        }
                    }

                    //region Urbanpiper
                    JSONObject json_urbanpiper_0 = extra_details_0.getJSONObject("urbanpiper");
                    // Each Urbanpiper field is set only when its key is present and not JSON null.
                    // Otherwise the field keeps whatever default Urbanpiper gives it, and no "0"
                    // fallback is applied, unlike the per-platform fields above. The "dotpe" key
                    // is read through plt_dotpe and the rest are spelled out, but both read the
                    // same way.
                    Urbanpiper urbanpiper = new Urbanpiper();

                    if (!json_urbanpiper_0.isNull("zomato")) {
                        urbanpiper.setZomato(json_urbanpiper_0.getString("zomato"));
                    }
                    if (!json_urbanpiper_0.isNull("swiggy")) {
                        urbanpiper.setSwiggy(json_urbanpiper_0.getString("swiggy"));
                    }
                    if (!json_urbanpiper_0.isNull(plt_dotpe)) {
                        urbanpiper.setDotpe(json_urbanpiper_0.getString(plt_dotpe));
                    }
                    if (!json_urbanpiper_0.isNull("magicpin")) {
                        urbanpiper.setMagicpin(json_urbanpiper_0.getString("magicpin"));
                    }
                    if (!json_urbanpiper_0.isNull("noonfood")) {
                        urbanpiper.setNoonfood(json_urbanpiper_0.getString("noonfood"));
                    }
                    if (!json_urbanpiper_0.isNull("dunzo")) {
                        urbanpiper.setDunzo(json_urbanpiper_0.getString("dunzo"));
                    }
                    if (!json_urbanpiper_0.isNull("fidoo")) {
                        urbanpiper.setFidoo(json_urbanpiper_0.getString("fidoo"));
                    }
                    if (!json_urbanpiper_0.isNull("jahez")) {
                        urbanpiper.setJahez(json_urbanpiper_0.getString("jahez"));
                    }
                    if (!json_urbanpiper_0.isNull("amazon")) {
                        urbanpiper.setAmazon(json_urbanpiper_0.getString("amazon"));
                    }
                    if (!json_urbanpiper_0.isNull("careem")) {
                        urbanpiper.setCareem(json_urbanpiper_0.getString("careem"));
                    }
                    if (!json_urbanpiper_0.isNull("mrsool")) {
                        urbanpiper.setMrsool(json_urbanpiper_0.getString("mrsool"));
                    }
                    if (!json_urbanpiper_0.isNull("radyes")) {
                        urbanpiper.setRadyes(json_urbanpiper_0.getString("radyes"));
                    }
                    if (!json_urbanpiper_0.isNull("thrive")) {
                        urbanpiper.setThrive(json_urbanpiper_0.getString("thrive"));
                    }
                    if (!json_urbanpiper_0.isNull("cultfit")) {
                        urbanpiper.setCultfit(json_urbanpiper_0.getString("cultfit"));
                    }
                    if (!json_urbanpiper_0.isNull("gupshup")) {
                        urbanpiper.setGupshup(json_urbanpiper_0.getString("gupshup"));
                    }
                    if (!json_urbanpiper_0.isNull("inresto")) {
                        urbanpiper.setInresto(json_urbanpiper_0.getString("inresto"));
                    }
                    if (!json_urbanpiper_0.isNull("justeat")) {
                        urbanpiper.setJusteat(json_urbanpiper_0.getString("justeat"));
                    }
                    if (!json_urbanpiper_0.isNull("scootsy")) {
                        urbanpiper.setScootsy(json_urbanpiper_0.getString("scootsy"));
                    }
                    if (!json_urbanpiper_0.isNull("talabat")) {
                        urbanpiper.setTalabat(json_urbanpiper_0.getString("talabat"));
                    }
                    if (!json_urbanpiper_0.isNull("chatfood")) {
                        urbanpiper.setChatfood(json_urbanpiper_0.getString("chatfood"));
                    }
                    if (!json_urbanpiper_0.isNull("flipdish")) {
                        urbanpiper.setFlipdish(json_urbanpiper_0.getString("flipdish"));
                    }
                    if (!json_urbanpiper_0.isNull("ubereats")) {
                        urbanpiper.setUbereats(json_urbanpiper_0.getString("ubereats"));
                    }
                    if (!json_urbanpiper_0.isNull("deliveroo")) {
                        urbanpiper.setDeliveroo(json_urbanpiper_0.getString("deliveroo"));
                    }
                    if (!json_urbanpiper_0.isNull("eazydiner")) {
                        urbanpiper.setEazydiner(json_urbanpiper_0.getString("eazydiner"));
                    }
                    if (!json_urbanpiper_0.isNull("foodpanda")) {
                        urbanpiper.setFoodpanda(json_urbanpiper_0.getString("foodpanda"));
                    }
                    if (!json_urbanpiper_0.isNull("swiggystore")) {
                        urbanpiper.setSwiggystore(json_urbanpiper_0.getString("swiggystore"));
                    }
                    if (!json_urbanpiper_0.isNull("zomatomarket")) {
                        urbanpiper.setZomatomarket(json_urbanpiper_0.getString("zomatomarket"));
                    }
                    if (!json_urbanpiper_0.isNull("hungerstation")) {
                        urbanpiper.setHungerstation(json_urbanpiper_0.getString("hungerstation"));
                    }
                    if (!json_urbanpiper_0.isNull("instashop")) {
                        urbanpiper.setInstashop(json_urbanpiper_0.getString("instashop"));
                    }
                    if (!json_urbanpiper_0.isNull("eateasy")) {
                        urbanpiper.setEateasy(json_urbanpiper_0.getString("eateasy"));
                    }
                    if (!json_urbanpiper_0.isNull("smiles")) {
                        urbanpiper.setSmiles(json_urbanpiper_0.getString("smiles"));
                    }
                    if (!json_urbanpiper_0.isNull("toyou")) {
                        urbanpiper.setToyou(json_urbanpiper_0.getString("toyou"));
                    }
                    if (!json_urbanpiper_0.isNull("dca")) {
                        urbanpiper.setDca(json_urbanpiper_0.getString("dca"));
                    }
                    if (!json_urbanpiper_0.isNull("ordable")) {
                        urbanpiper.setOrdable(json_urbanpiper_0.getString("ordable"));
                    }
                    if (!json_urbanpiper_0.isNull("beanz")) {
                        urbanpiper.setBeanz(json_urbanpiper_0.getString("beanz"));
                    }
                    if (!json_urbanpiper_0.isNull("cari")) {
                        urbanpiper.setCari(json_urbanpiper_0.getString("cari"));
                    }
                    if (!json_urbanpiper_0.isNull("thechefz")) {
                        urbanpiper.setThechefz(json_urbanpiper_0.getString("thechefz"));
                    }
                    // This urbanpiper "platforms" string is stored as it is. It is not split and
                    // does not drive any of the per-platform branches, which only look at the
                    // store-level "platforms" list.
                    if (!json_urbanpiper_0.isNull("platforms")) {
                        urbanpiper.setPlatforms(json_urbanpiper_0.getString("platforms"));
                    }
                    extra_details.setUrbanpiper(urbanpiper);
                    //endregion
                    //endregion

                    storeMenuDirect.setStore_id(item_store_id);
                    storeMenuDirect.setPlatform_store_id(item_platform_store_id);
                    storeMenuDirect.setStore_name(store_name);
                    storeMenuDirect.setPlatform(item_platform);
                    storeMenuDirect.setPlatforms(item_platforms);
                    storeMenuDirect.setStatus(status);
                    storeMenuDirect.setPlatform_menu(platform_menu);
                    storeMenuDirect.setExtra_details(extra_details);

                    // Same test as the outer match, so every built row is added.
                    // StoreTempData.menu_id ends up holding the menu_id of the last matching entry
                    // in array order, so with two matches the later one wins.
                    if(StoreTempData.platform_store_id.equalsIgnoreCase(item_platform_store_id))
                    {
                        storeMenuDirects.add(storeMenuDirect);
                        StoreTempData.menu_id = menu_id;
                    }
                }
            }
            // The adapter is built and attached only after the whole array has parsed. Any
            // exception skips this step, so the recycler keeps its previous adapter.
            customAdapter = new CustomAdapter(storeMenuDirects);
            platform_recycler_id.setAdapter(customAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            closeDialog.sendEmptyMessage(0);
        }
    }

    /**
     * Builds a click listener that binds one row's model, switch and position. The final
     * parameters are captured, so each row's listener keeps its own values after the adapter
     * reuses the view.
     */
    private View.OnClickListener clickInLinearLayout(
            final StoreMenuDirect model,
            final String KotItem_Details,
            final Switch item_status1,
            final int pos,
            final int flag_platform) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Errors from the status update are logged and swallowed, so a failed click
                    // leaves the switch as the user set it.
                    updateStoreStatus(model, KotItem_Details, item_status1, pos, flag_platform);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
