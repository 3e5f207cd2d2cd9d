package com.velvavia.tmdigital.storesetting;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.model.Extra_details;
import com.velvavia.tmdigital.model.PublishMenu;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.model.Urbanpiper;
import com.velvavia.tmowner.ProgressUtils;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing a store's delivery platform settings. It toggles each platform's on/off flag,
 * sends changes to the backend and filters the list by platform name.
 */
public class StoreDirectFragment extends Fragment {

    CustomAdapter customAdapter;
    ArrayList<StoreMenuDirect> storeMenuDirects;

    // Dismisses the loading dialog when a request finishes
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Records one switch change in the model as a "1" (checked) or "0" (unchecked) string.
     * flag_platform 1 to 10 selects a field on Extra_details directly. Any other value selects an
     * Urbanpiper field by the name in KotItem_Details.
     */
    private void updateStoreStatus(StoreMenuDirect model1, String KotItem_Details, Switch item_status1, int pos, int flag_platform) {

        // The model is changed only when the list holds exactly one store. With zero or several
        // entries, nothing is written and only the row at pos is refreshed.
        if(storeMenuDirects.size()==1)
        {
            // Always edits the first entry, whatever pos says. This is correct only because of the
            // size check above.
            int pos_main = 0;
            StoreMenuDirect model = storeMenuDirects.get(pos_main);

            Extra_details extra_details = model.getExtra_details();
            if(flag_platform==1)
            {
                if(item_status1.isChecked()){
                    extra_details.setZomato("1");
                }else {
                    extra_details.setZomato("0");
                }
                // The platforms value tells which platform this change is for. Each branch sets
                // its own name, for example "Rafeeq" with that exact capitalisation.
                model.setPlatforms("zomato");
            }
            else if(flag_platform==2)
            {
                if(item_status1.isChecked()){
                    extra_details.setRafeeq("1");
                }else {
                    extra_details.setRafeeq("0");
                }
                model.setPlatforms("Rafeeq");
            }
            else if(flag_platform==3)
            {
                if(item_status1.isChecked()){
                    extra_details.setNoonfood("1");
                }else {
                    extra_details.setNoonfood("0");
                }
                model.setPlatforms("noonfood");
            }
            else if(flag_platform==4)
            {
                if(item_status1.isChecked()){
                    extra_details.setCareem("1");
                }else {
                    extra_details.setCareem("0");
                }
                model.setPlatforms("careem");
            }
            else if(flag_platform==5)
            {
                if(item_status1.isChecked()){
                    extra_details.setDeliveroo("1");
                }else {
                    extra_details.setDeliveroo("0");
                }
                model.setPlatforms("deliveroo");
            }
            else if(flag_platform==6)
            {
                if(item_status1.isChecked()){
                    extra_details.setSmiles("1");
                }else {
                    extra_details.setSmiles("0");
                }
                model.setPlatforms("smiles");
            }
            else if(flag_platform==7)
            {
                if(item_status1.isChecked()){
                    extra_details.setKeeta("1");
                }else {
                    extra_details.setKeeta("0");
                }
                model.setPlatforms("keeta");
            }
            else if(flag_platform==8)
            {
                if(item_status1.isChecked()){
                    extra_details.setTalabat("1");
                }else {
                    extra_details.setTalabat("0");
                }
                model.setPlatforms("talabat");
            }
            else if(flag_platform==9)
            {
                if(item_status1.isChecked()){
                    extra_details.setHungerstation("1");
                }else {
                    extra_details.setHungerstation("0");
                }
                model.setPlatforms("hungerstation");
            }
            else if(flag_platform==10)
            {
                if(item_status1.isChecked()){
                    extra_details.setSwiggy("1");
                }else {
                    extra_details.setSwiggy("0");
                }
                model.setPlatforms("swiggy");
            }
            else
            {
                Urbanpiper urbanpiper = extra_details.getUrbanpiper();
                // Names are matched ignoring case, so "Swiggy" and "SWIGGY" both reach the swiggy
                // field. If no name matches, no Urbanpiper flag changes, but the platform is still
                // set to "urbanpiper" below.
                if(KotItem_Details.equalsIgnoreCase("swiggy"))
                {
                    if(item_status1.isChecked()){
                        urbanpiper.setSwiggy("1");
                    }else {
                        urbanpiper.setSwiggy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("magicpin")) {

                    if(item_status1.isChecked()) {
                        urbanpiper.setMagicpin("1");
                    }
                    else
                    {
                        urbanpiper.setMagicpin("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dotpe")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDotpe("1");
                    }
                    else
                    {
                        urbanpiper.setDotpe("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("zomato")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setZomato("1");
                    }
                    else
                    {
                        urbanpiper.setZomato("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("noonfood")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setNoonfood("1");
                    }
                    else
                    {
                        urbanpiper.setNoonfood("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("talabat")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setTalabat("1");
                    }
                    else
                    {
                        urbanpiper.setTalabat("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("careem")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCareem("1");
                    }
                    else
                    {
                        urbanpiper.setCareem("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("deliveroo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDeliveroo("1");
                    }
                    else
                    {
                        urbanpiper.setDeliveroo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("ubereats")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setUbereats("1");
                    }
                    else
                    {
                        urbanpiper.setUbereats("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dunzo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDunzo("1");
                    }
                    else
                    {
                        urbanpiper.setDunzo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("fidoo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFidoo("1");
                    }
                    else
                    {
                        urbanpiper.setFidoo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("jahez")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setJahez("1");
                    }
                    else
                    {
                        urbanpiper.setJahez("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("amazon")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setAmazon("1");
                    }
                    else
                    {
                        urbanpiper.setAmazon("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("mrsool")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setMrsool("1");
                    }
                    else
                    {
                        urbanpiper.setMrsool("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("radyes")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setRadyes("1");
                    }
                    else
                    {
                        urbanpiper.setRadyes("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("thrive")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setThrive("1");
                    }
                    else
                    {
                        urbanpiper.setThrive("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("cultfit")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCultfit("1");
                    }
                    else
                    {
                        urbanpiper.setCultfit("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("gupshup")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setGupshup("1");
                    }
                    else
                    {
                        urbanpiper.setGupshup("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("inresto")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setInresto("1");
                    }
                    else
                    {
                        urbanpiper.setInresto("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("justeat")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setJusteat("1");
                    }
                    else
                    {
                        urbanpiper.setJusteat("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("scootsy")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setScootsy("1");
                    }
                    else
                    {
                        urbanpiper.setScootsy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("chatfood")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setChatfood("1");
                    }
                    else
                    {
                        urbanpiper.setChatfood("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("flipdish")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFlipdish("1");
                    }
                    else
                    {
                        urbanpiper.setFlipdish("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("eazydiner")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setEazydiner("1");
                    }
                    else
                    {
                        urbanpiper.setEazydiner("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("foodpanda")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFoodpanda("1");
                    }
                    else
                    {
                        urbanpiper.setFoodpanda("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("swiggystore")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setSwiggystore("1");
                    }
                    else
                    {
                        urbanpiper.setSwiggystore("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("zomatomarket")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setZomatomarket("1");
                    }
                    else
                    {
                        urbanpiper.setZomatomarket("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("hungerstation")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setHungerstation("1");
                    }
                    else
                    {
                        urbanpiper.setHungerstation("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("instashop")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setInstashop("1");
                    }
                    else
                    {
                        urbanpiper.setInstashop("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("eateasy")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setEateasy("1");
                    }
                    else
                    {
                        urbanpiper.setEateasy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("smiles")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setSmiles("1");
                    }
                    else
                    {
                        urbanpiper.setSmiles("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("toyou")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setToyou("1");
                    }
                    else
                    {
                        urbanpiper.setToyou("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dca")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDca("1");
                    }
                    else
                    {
                        urbanpiper.setDca("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("ordable")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setOrdable("1");
                    }
                    else
                    {
                        urbanpiper.setOrdable("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("beanz")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setBeanz("1");
                    }
                    else
                    {
                        urbanpiper.setBeanz("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("cari")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCari("1");
                    }
                    else
                    {
                        urbanpiper.setCari("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("thechefz")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setThechefz("1");
                    }
                    else
                    {
                        urbanpiper.setThechefz("0");
                    }
                }

                // Set for every Urbanpiper path, including a name that matched nothing.
                model.setPlatforms("urbanpiper");
                urbanpiper.setPlatforms(model.getExtra_details().getUrbanpiper().getPlatforms());
                // Stores the Urbanpiper object back on extra_details, so it ends up in the model
                // even if the getter returned a separate object.
                extra_details.setUrbanpiper(urbanpiper);
            }
        }
        // Runs in every case, including when the size check skipped all edits, so the switch row
        // redraws from the model.
        customAdapter.notifyItemChanged(pos);
    }

    /**
     * Posts a platform on/off change and shows a loading dialog until the reply arrives. On
     * success it shows the server message and reloads the store list through getStoreNew.
     */
    private void updateItemStatus(JSONObject jsonObj) {
        // The read defaults to null here, while the header reads below default to "". With no
        // saved token, this header gets null and Authorization gets "Bearer ".
        String token = SharedPref.read("token",null);
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.platform_setting)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", token)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed before parsing, so a bad body cannot leave it open.
                        // The second close in the catch block does the same job again.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // Compares the status as a string. A reply with no "status" key throws
                            // JSONException and ends in the catch block, so no toast is shown.
                            if (response.getString("status").equals("200")) {
                                final String msg;
                                String msg_down = "";
                                JSONObject data = response.getJSONObject("data");
                                // Message rules: the toast shows data.message first. An Urbanpiper
                                // "enable" block with status "success" replaces it, and a
                                // successful "disable" block replaces that. Example: message
                                // "Saved", enable success "On", disable success "Off" gives the
                                // toast "Off". If none of these are present, the toast is empty.
                                if(!data.isNull("message")) msg_down = data.getString("message");
                                if(!data.isNull("zomato")){
                                    // The returned object is not kept. This call only throws if
                                    // "zomato" is present but is not a JSON object.
                                    data.getJSONObject("zomato");
                                }
                                if(!data.isNull("urbanpiper")){
                                    JSONObject urbanpiper_json = data.getJSONObject("urbanpiper");
                                    if(!urbanpiper_json.isNull("enable")){
                                        JSONObject up_enable_json = urbanpiper_json.getJSONObject("enable");
                                        if(!up_enable_json.isNull("status")) {
                                            String disable_status = up_enable_json.getString("status");
                                            // A status other than "success" keeps the message
                                            // chosen so far.
                                            if (disable_status.equalsIgnoreCase("success")) {
                                                if(!up_enable_json.isNull("message")) {
                                                    msg_down = up_enable_json.getString("message");
                                                }
                                            }
                                        }
                                    }
                                    if(!urbanpiper_json.isNull("disable")){
                                        JSONObject up_disable_json = urbanpiper_json.getJSONObject("disable");
                                        if(!up_disable_json.isNull("status")) {
                                            String disable_status = up_disable_json.getString("status");
                                            if (disable_status.equalsIgnoreCase("success")) {
                                                if(!up_disable_json.isNull("message")) {
                                                    msg_down = up_disable_json.getString("message");
                                                }
                                            }
                                        }
                                    }
                                }
                                msg = msg_down;
                                // Prefixing "" turns a null msg into the text "null" instead of
                                // throwing.
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                                // Reloads from the server so the list shows the stored state, not
                                // only the local edit.
                                getStoreNew();
                            } else {
                                // Any status other than "200" shows this text and does not reload.
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        // A 401 reply also starts the logout flow after the error toast.
                        if (error.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Asks the backend to publish the menu for the platform store held in StoreTempData. Both
     * values are sent as one-element lists.
     */
    private void publishMenu() {
        String token = SharedPref.read("token",null);
        String store_id = SharedPref.read("store_id",null);
        JSONObject jsonObj = null;

        PublishMenu publishMenu = new PublishMenu();
        publishMenu.setStore_id(store_id);

        ArrayList<String> platform_store_id = new ArrayList<>();
        platform_store_id.add(StoreTempData.platform_store_id);
        publishMenu.setPlatform_store_id(platform_store_id);

        ArrayList<String> platform = new ArrayList<>();
        platform.add(StoreTempData.platform);
        publishMenu.setPlatform(platform);

        // Builds the body with Gson, then parses it back into a JSONObject, because the request
        // builder takes a JSONObject body.
        Gson gson = new Gson();
        String json = gson.toJson(publishMenu);

        try {
            // If parsing fails, jsonObj stays null and the request is still sent.
            jsonObj = new JSONObject(json);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.publishMenu)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key",token)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            if (response.getString("status").equals("200")) {
                                JSONObject data = response.getJSONObject("data");
                                // A 200 reply without data.message throws here and ends in the
                                // catch block with no toast.
                                final String msg = data.getString("message");

                                Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
                                getStoreNew();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (error.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Posts location data straight to Urbanpiper. It uses an apikey header read from SharedPref1
     * instead of the backend's token headers.
     */
    private void updatelocation(JSONObject jsonObj) {
        ProgressUtils.showLoadingDialog(getContext());

        AndroidNetworking.post("https://api.urbanpiper.com/hub/api/v1/location/")
                .addHeaders("Authorization", "apikey "+ SharedPref1.read("api_key",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // This API reports success as the string "success", not "200". No
                            // reload follows a success.
                            if (response.getString("status").equals("success")) {
                                final String msg = response.getString("message");

                                Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (anError.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Adapter for the platform list with a filter on the platform name.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable
    {
        List<StoreMenuDirect> orderDetailsList;
        List<StoreMenuDirect> orderDetailsListfull;

        CustomAdapter(List<StoreMenuDirect> orderDetailsList) {
            // Keeps the caller's list itself, not a copy, so filtering clears and refills that
            // same list.
            this.orderDetailsList = orderDetailsList;
            // A snapshot taken once at construction. Every filter starts from this full set, so
            // entries added to the live list later are not searched, and a filtered-out row comes
            // back when the query is cleared.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_store_selection, viewGroup, false);
            return new MyViewHolder(view);
        }

        /**
         * Matching is a case-insensitive substring search on getPlatform. Example: "ZOM" matches
         * "zomato" and "Zomatomarket".
         */
        private Filter exampleFilter = new Filter()  {
            // Filter runs this on a worker thread, so it reads only the snapshot and not the live
            // list.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreMenuDirect> filterList = new ArrayList<>();
                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0)
                {
                    filterList.addAll(orderDetailsListfull);
                }
                else
                {
                    // Trimming happens after the empty check, so a query of only spaces becomes
                    // "". Every name contains "", so all rows match.
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for(StoreMenuDirect orderHistory : orderDetailsListfull)
                    {
                        // A null platform name would throw here.
                        if(orderHistory.getPlatform().toLowerCase().contains(filterePattern))
                        {
                            filterList.add(orderHistory);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                orderDetailsList.clear();
                orderDetailsList.addAll((List)results.values);
                notifyDataSetChanged();
            }
        };
    }
}
