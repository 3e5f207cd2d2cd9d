package com.velvavia.tmbillmpos.view.activities;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads multiple item prices, modifiers, modifier groups and related mappings
 * from the server into the local database.
 */
public class ChooseActivity extends BaseActivity {

    public static String response;
    ArrayList<Tmpos_Item_Prices> tmpos_multiPrices;
    ArrayList<TMpos_Modifiers> mpos_modifiers;
    ArrayList<TMpos_Modifier_Groups> mpos_modifier_groups;
    ArrayList<TMpos_Modifier_Groups_Mapping> mpos_modifier_groups_mappings;
    ArrayList<TModifier_Group_Items_Mapping> modifier_group_items_mappings;
    ArrayList<TMpos_Modifier_Variant> mpos_modifier_variants;
    ArrayList<tmpos_menu_child> item_list;
    mydb roomDatabase;
    private MposRepository mposRepository;


    /**
     * *******************************************************************  Process multi price  *******************************************************************
     **/

    /*****************************************************  Multiple price  call  ***************************************************/
    private void getMultiplePrice() {

        // Each call first clears the local price table and only then sends the request, so a
        // failed or empty response leaves no item prices stored at all.
        try {
            roomDatabase.daoAccessItemPrices().deleteAllItemPrices();

            final JSONObject Json = new JSONObject();
            try {
                String store_id = SharedPref.read("store_id", "");
                String tmpos_id = SharedPref.read("tmpos_id", "0");

                Json.put("store_id", store_id);
                Json.put("tmpos_id", tmpos_id);
                // Reads the menu id from the first loaded menu item; an empty item_list throws
                // here, and the outer catch then stops the whole chain before getModifiers() is
                // reached.
                Json.put("menu_id", Integer.parseInt(item_list.get(0).getTmpos_menu_id()));
            } catch (JSONException e) {
                e.printStackTrace();
                final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Json Parse Exception");
                mdToast.show();
            }


            // The token is sent twice, as x-tmbill-key and again as a Bearer Authorization header,
            // so both headers must change together if the token source changes.
            String token = SharedPref.read("token", "");
            String user = SharedPref.read("username", "");
            String store_id = SharedPref.read("store_id", "");


            // The request runs asynchronously, so this method returns before any response; the
            // steps that follow live only in the listener callbacks.
            AndroidNetworking.post(UrlLink.multi_prices)
                    .addJSONObjectBody(Json)
                    .addHeaders("x-tmbill-key", token)
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user", user)
                    .addHeaders("x-tmbill-storeid", store_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Any exception while parsing the response is caught and printed only,
                            // and getModifiers() is then never called, so the load stops silently
                            // with prices already deleted.
                            try {
                                // The status is compared as a string, so both a numeric 200 and
                                // the text "200" in the response count as success.
                                String check = response.getString("status");
                                // The list is recreated on every response so that rows from an
                                // earlier call are never inserted again.
                                tmpos_multiPrices = new ArrayList<>();
                                if (check.equalsIgnoreCase("200")) {

                                    JSONArray dataJsonArray = response.getJSONArray("data");

                                    for (int i = 0; i < dataJsonArray.length(); i++) {
                                        Tmpos_Item_Prices tmposCategory = new Tmpos_Item_Prices();
                                        JSONObject jsonObject = dataJsonArray.getJSONObject(i);

                                        int item_id = jsonObject.getInt("item_id");
                                        String short_code = jsonObject.getString("short_code");
                                        String title = jsonObject.getString("title");
                                        String store_id = jsonObject.getString("store_id");
                                        int menu_id = jsonObject.getInt("menu_id");
                                        double price = jsonObject.getDouble("price");
                                        int ref = jsonObject.getInt("ref");
                                        int type = jsonObject.getInt("type");
                                        int active = jsonObject.getInt("active");


                                        // extra_details is optional; when it is absent or JSON
                                        // null the entity keeps its default value instead of
                                        // failing the row.
                                        if (!jsonObject.isNull("extra_details")) {
                                            JSONObject extra_details_json = jsonObject.getJSONObject("extra_details");
                                            if (extra_details_json != null) {
                                                try {
                                                    Gson gson = new Gson();
                                                    // The JSONObject is serialized with Gson rather than
                                                    // its own toString, and a failure here skips only
                                                    // extra_details, not the row.
                                                    String extra_details = gson.toJson(extra_details_json);
                                                    tmposCategory.setExtra_details(extra_details);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }

                                        tmposCategory.setItem_id(item_id);
                                        tmposCategory.setShort_code(short_code);
                                        tmposCategory.setTitle(title);
                                        tmposCategory.setStore_id(store_id);
                                        tmposCategory.setMenu_id(menu_id);
                                        tmposCategory.setPrice(price);
                                        tmposCategory.setRef(ref);
                                        tmposCategory.setType(type);
                                        tmposCategory.setActive(active);

                                        tmpos_multiPrices.add(tmposCategory);

                                    }

                                    // An empty data array is not an error: a toast is shown and
                                    // the load goes on to modifiers all the same.
                                    if (tmpos_multiPrices.size() > 0) {

                                        Toast.makeText(ChooseActivity.this, "Multiple price added", Toast.LENGTH_SHORT).show();
                                        // Prices are stored before getModifiers() is called, so
                                        // the price insert is issued before the modifier tables
                                        // are cleared and reloaded.
                                        mposRepository.insertItemPrices(tmpos_multiPrices);
                                        getModifiers();
                                    } else {
                                        Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        getModifiers();

                                    }

                                } else {

                                    // A non-200 status still moves on to the modifier load; the
                                    // statusCode field only decides which toast is shown, and
                                    // nothing is shown when it is missing.
                                    if (!response.isNull("statusCode")) {

                                        if (response.getString("statusCode").equalsIgnoreCase("400")) {
                                            Toast.makeText(ChooseActivity.this, "Unexpecetd token...,", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    getModifiers();


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            System.out.println("responce error multiple price..," + error.getErrorBody());
                            final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Server Error...multiple prices");
                            mdToast.show();
                            // A network or server error also goes on to load modifiers, so a price
                            // failure never blocks the rest of the menu load.
                            getModifiers();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /********************************************************  Modifiers call ******************************************************/
    private void getModifiers() {

        try {


            // All five modifier tables are cleared together before the request, so they are always
            // reloaded as one consistent set; after a failed call they stay empty.
            roomDatabase.daoModifier().deleteAllModifier();
            roomDatabase.daoModifierGroup().deleteAllModifierGroup();
            roomDatabase.daoModifierVariants().deleteAllModifierVariants();
            roomDatabase.daoModifierGroupMapping().deleteAllModifierGroupMapping();
            roomDatabase.daoModifierGroupItemsMapping().deleteAllModifierGroupItemMapping();

            final JSONObject Json = new JSONObject();
            try {
                String store_id = SharedPref.read("store_id", "");
                String tmpos_id = SharedPref.read("tmpos_id", "0");


                Json.put("store_id", store_id);
                Json.put("tmpos_id", tmpos_id);
                // Unlike the price call, the menu id is sent here as the raw string from the menu
                // item, without parsing it to an integer.
                Json.put("menu_id", item_list.get(0).getTmpos_menu_id());
            } catch (JSONException e) {
                e.printStackTrace();
                final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Json Parse Exception");
                mdToast.show();
            }


            String token = SharedPref.read("token", "");
            String user = SharedPref.read("username", "");
            String store_id = SharedPref.read("store_id", "");


            AndroidNetworking.post(UrlLink.modifiers_groups)
                    .addJSONObjectBody(Json)
                    .addHeaders("x-tmbill-key", token)
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user", user)
                    .addHeaders("x-tmbill-storeid", store_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Prints the full response body, which can be large for menus with
                                // many modifiers.
                                System.out.println("responce modifer" + response.toString());

                                String check = response.getString("status");

                                // Initlizing arraylist to handle data
                                mpos_modifiers = new ArrayList<>();
                                mpos_modifier_groups = new ArrayList<>();
                                mpos_modifier_groups_mappings = new ArrayList<>();
                                modifier_group_items_mappings = new ArrayList<>();
                                mpos_modifier_variants = new ArrayList<>();

                                // checking status
                                if (check.equalsIgnoreCase("200")) {
                                    //getting JsonObject
                                    JSONObject jsonObject_data = response.getJSONObject("data");

                                    // getting Modifier Array

                                    if (!jsonObject_data.isNull("modifiers")) {

                                        //  getting modifier array
                                        JSONArray modifiers_JsonArray = jsonObject_data.getJSONArray("modifiers");

                                        // iterating array
                                        for (int k = 0; k < modifiers_JsonArray.length(); k++) {
                                            // Initilizing and data Modifier
                                            TMpos_Modifiers mpos_modifier = new TMpos_Modifiers();
                                            // Every field is read with the strict getters, so one
                                            // missing key throws and drops the whole response into
                                            // the catch, and nothing from it is inserted.
                                            JSONObject jsonObject = modifiers_JsonArray.getJSONObject(k);
                                            mpos_modifier.setId(jsonObject.getInt("id"));
                                            mpos_modifier.setUnique_id(jsonObject.getString("unique_id"));
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setGroup_id(jsonObject.getInt("group_id"));
                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            mpos_modifier.setSubtitle(jsonObject.getString("subtitle"));
                                            // price and extra are read as strings and parsed to
                                            // float, so values sent either as numbers or as
                                            // numeric strings are accepted; a non-numeric string
                                            // throws.
                                            mpos_modifier.setPrice(Float.parseFloat(jsonObject.getString("price")));
                                            mpos_modifier.setDescription(jsonObject.getString("description"));
                                            mpos_modifier.setMin(jsonObject.getInt("min"));
                                            mpos_modifier.setMax(jsonObject.getInt("max"));
                                            mpos_modifier.setExtra(Float.parseFloat(jsonObject.getString("extra")));
                                            mpos_modifier.setFree(jsonObject.getInt("free"));
                                            mpos_modifier.setDefaultQty(jsonObject.getInt("defaultQty"));
                                            mpos_modifier.setHas_variants(jsonObject.getInt("has_variants"));
                                            mpos_modifier.setHas_customisation(jsonObject.getInt("has_customisation"));
                                            mpos_modifier.setHas_nested_mg(jsonObject.getInt("has_nested_mg"));


                                            // setting default Selected value
                                            String default_selected = jsonObject.getString("default_selected");
                                            // getString on a JSON null yields the text "null", so
                                            // that text is checked for and mapped to 0; any other
                                            // value must be an integer.
                                            if (!default_selected.equalsIgnoreCase("null")) {
                                                mpos_modifier.setDefault_selected(jsonObject.getInt("default_selected"));
                                            } else {
                                                mpos_modifier.setDefault_selected(0);
                                            }

                                            mpos_modifier.setStatus(jsonObject.getInt("status"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));
                                            mpos_modifier.setTags(jsonObject.getString("tags"));
                                            mpos_modifier.setAssets(jsonObject.getString("assets"));
                                            mpos_modifier.setExtra_details(jsonObject.getString("extra_details"));
                                            mpos_modifier.setSku(jsonObject.getString("sku"));

                                            // A missing or null alternative_title is stored as an
                                            // empty string instead of null.
                                            if (!jsonObject.isNull("alternative_title")) {
                                                String alternative_title = jsonObject.getString("alternative_title");
                                                mpos_modifier.setAlternative_title(alternative_title);
                                            } else {
                                                mpos_modifier.setAlternative_title("");
                                            }

                                            // Adding data to arraylist
                                            mpos_modifiers.add(mpos_modifier);
                                        }
                                    }

                                    // getting Modifier Groups Array
                                    if (!jsonObject_data.isNull("modifierGroups")) {

                                        // Initilizing and getting Modifier Groups Array
                                        JSONArray modifier_groups_JsonArray = jsonObject_data.getJSONArray("modifierGroups");

                                        // Iterating array
                                        for (int k = 0; k < modifier_groups_JsonArray.length(); k++) {
                                            // Initilizing data model
                                            TMpos_Modifier_Groups mpos_modifier = new TMpos_Modifier_Groups();

                                            // Getting json object
                                            JSONObject jsonObject = modifier_groups_JsonArray.getJSONObject(k);

                                            // setting data in model
                                            mpos_modifier.setId(jsonObject.getInt("id"));
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            mpos_modifier.setSubtitle(jsonObject.getString("subtitle"));
                                            mpos_modifier.setDescription(jsonObject.getString("description"));
                                            mpos_modifier.setMin(jsonObject.getInt("min"));
                                            mpos_modifier.setMax(jsonObject.getInt("max"));
                                            mpos_modifier.setType(jsonObject.getInt("type"));
                                            mpos_modifier.setStatus(jsonObject.getInt("status"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));
                                            mpos_modifier.setCoc(jsonObject.getInt("coc"));
                                            mpos_modifier.setVisible_for_coc(jsonObject.getInt("visible_for_coc"));
                                            mpos_modifier.setTags(jsonObject.getString("tags"));

                                            // The raw extra_details text is always stored; the
                                            // block below only pulls the two fields it carries.
                                            mpos_modifier.setExtra_details(jsonObject.getString("extra_details"));

                                            // getString above already throws when extra_details is
                                            // missing, so by this point the key exists; this check
                                            // only skips a JSON null value.
                                            if (!jsonObject.isNull("extra_details")) {

                                                //  Initilizing and getting extra details object
                                                JSONObject jsonObject_Extra = jsonObject.getJSONObject("extra_details");
                                                // alternative_title defaults to an empty string and
                                                // enable_for_print to 0 when extra_details lacks
                                                // them; with extra_details null, neither setter is
                                                // called.
                                                String alternative_title = "";
                                                if (!jsonObject_Extra.isNull("alternative_title")) {
                                                    alternative_title = jsonObject_Extra.getString("alternative_title");
                                                    mpos_modifier.setAlternative_title(alternative_title);
                                                } else {
                                                    mpos_modifier.setAlternative_title(alternative_title);
                                                }

                                                int enable_for_print = 0;

                                                if (!jsonObject_Extra.isNull("enable_for_print")) {
                                                    enable_for_print = jsonObject_Extra.getInt("enable_for_print");
                                                    mpos_modifier.setEnable_for_print(enable_for_print);
                                                } else {
                                                    mpos_modifier.setEnable_for_print(enable_for_print);
                                                }
                                            }

                                            // Adding to array
                                            mpos_modifier_groups.add(mpos_modifier);
                                        }
                                    }

                                    // getting mapping array
                                    if (!jsonObject_data.isNull("modifierGroupMapping")) {

                                        // Getting Modifier Group Mapping Array
                                        JSONArray modifiers_group_mapping_JsonArray = jsonObject_data.getJSONArray("modifierGroupMapping");

                                        // iterating array
                                        for (int k = 0; k < modifiers_group_mapping_JsonArray.length(); k++) {
                                            // initlizing and getting  object
                                            TMpos_Modifier_Groups_Mapping mpos_modifier = new TMpos_Modifier_Groups_Mapping();
                                            JSONObject jsonObject = modifiers_group_mapping_JsonArray.getJSONObject(k);

                                            // setting value
                                            mpos_modifier.setIdService(jsonObject.getInt("id"));
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setModifier_id(jsonObject.getInt("modifier_id"));
                                            mpos_modifier.setModifier_group_id(jsonObject.getInt("modifier_group_id"));

                                            // adding to array
                                            mpos_modifier_groups_mappings.add(mpos_modifier);
                                        }
                                    }

                                    // getting Modifier Item Mapping Array
                                    if (!jsonObject_data.isNull("modifierItemMapping")) {

                                        // Initlizing and getting array
                                        JSONArray modifier_group_items_mapping_JsonArray = jsonObject_data.getJSONArray("modifierItemMapping");

                                        // iterating array
                                        for (int k = 0; k < modifier_group_items_mapping_JsonArray.length(); k++) {
                                            // initlizing and getting object
                                            TModifier_Group_Items_Mapping mpos_modifier = new TModifier_Group_Items_Mapping();
                                            JSONObject jsonObject = modifier_group_items_mapping_JsonArray.getJSONObject(k);

                                            // setting data
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setGroup_id(jsonObject.getInt("group_id"));
                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            mpos_modifier.setItem_name(jsonObject.getString("item_name"));
                                            mpos_modifier.setRank(jsonObject.getInt("rank"));

                                            // adding to array
                                            modifier_group_items_mappings.add(mpos_modifier);
                                        }
                                    }

                                    // Variants use the same "null" text check for default_selected
                                    // as modifiers do, defaulting to 0.
                                    if (!jsonObject_data.isNull("modifierVariants")) {

                                        // getting array
                                        JSONArray modifier_variant_JsonArray = jsonObject_data.getJSONArray("modifierVariants");

                                        // iterating array
                                        for (int k = 0; k < modifier_variant_JsonArray.length(); k++) {

                                            // Initlizing and getting object
                                            TMpos_Modifier_Variant mpos_modifier = new TMpos_Modifier_Variant();
                                            JSONObject jsonObject = modifier_variant_JsonArray.getJSONObject(k);

                                            // setting data
                                            mpos_modifier.setTmpos_id(jsonObject.getString("tmpos_id"));
                                            mpos_modifier.setStore_id(jsonObject.getString("store_id"));
                                            mpos_modifier.setMenu_id(jsonObject.getInt("menu_id"));
                                            mpos_modifier.setModifier_id(jsonObject.getInt("modifier_id"));
                                            mpos_modifier.setVariant_id(jsonObject.getString("variant_id"));
                                            mpos_modifier.setTitle(jsonObject.getString("title"));
                                            // Variant price is also parsed from its string form to
                                            // float.
                                            mpos_modifier.setPrice(Float.parseFloat(jsonObject.getString("price")));

                                            mpos_modifier.setItem_id(jsonObject.getInt("item_id"));
                                            mpos_modifier.setShort_code(jsonObject.getString("short_code"));
                                            String default_selected = jsonObject.getString("default_selected");

                                            if (!default_selected.equalsIgnoreCase("null")) {
                                                mpos_modifier.setDefault_selected(jsonObject.getInt("default_selected"));
                                            } else {
                                                mpos_modifier.setDefault_selected(0);
                                            }

                                            mpos_modifier.setRank(jsonObject.getInt("rank"));

                                            // adding data to array
                                            mpos_modifier_variants.add(mpos_modifier);
                                        }
                                    }

                                    // inserting data into database for futher uses
                                    mposRepository.insertmodifier(mpos_modifiers);
                                    mposRepository.insertmodifierVariants(mpos_modifier_variants);
                                    mposRepository.insertModifierGroupMapping(mpos_modifier_groups_mappings);
                                    mposRepository.insertModifierGroup(mpos_modifier_groups);
                                    mposRepository.insertModifierGroupItemMapping(modifier_group_items_mappings);

                                    // Alert dailog box for success
                                    showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);

                                } else {

                                    // getting statuscode
                                    if (!response.isNull("statusCode")) {
                                        // if statuscode is 400 handle error
                                        if (response.getString("statusCode").equalsIgnoreCase("400")) {
                                            Toast.makeText(ChooseActivity.this, "Unexpecetd token...,", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChooseActivity.this, "Multiple price not found", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // alert dailog box for menu load
                                    showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);


                                }
                            } catch (Exception e) {
                                // A parse exception only prints and shows no dialog, so the screen
                                // is left waiting with the modifier tables already cleared.
                                System.out.println("responce error modifer" + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            System.out.println("responce error modifer" + error.getMessage());
                            final MDToast mdToast = MDToast.makeText(ChooseActivity.this, "Server Error...modifer");
                            mdToast.show();
                            // A network error shows an error toast but then the same success
                            // dialog, so the load always ends as if finished.
                            showAlertMessage2(getString(R.string.success), getString(R.string.menu_load_successfully), true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
