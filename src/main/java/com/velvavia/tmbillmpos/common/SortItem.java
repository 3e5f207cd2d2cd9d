/*
 * Chooses how menu items are loaded from MposRepository according to a sort flag, optionally
 * limited to item categories stored in SharedPref under "item_categories". The stored value may be
 * a JSON array or a comma-separated list, while an empty string or "0" means no limit. Only the
 * short-code ordering, used for flag 1 and any unknown flag, applies the category list.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SortItem {

    public List<tmpos_menu_child> getItemsList(int flag, MposRepository mposRepository)
    {
        String item_categories = SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();

        // Example: ["A","B"] contains a bracket and is parsed as JSON into A and B; "A , B" is
        // split on commas with surrounding spaces removed into A and B.
        if(!item_categories.isEmpty() && !item_categories.equalsIgnoreCase("0")) {
            if (item_categories.contains("[") || item_categories.contains("]")) {
                JSONArray jsonObj = null;
                try {
                    jsonObj = new JSONArray(item_categories);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Invalid JSON leaves jsonObj null and items empty, so the unfiltered short-code
                // list is fetched; array elements that are not strings fail the cast and are
                // skipped one by one.
                if(jsonObj!=null){

                    for (int i = 0; i < jsonObj.length(); i++) {
                        try {
                            items.add((String) jsonObj.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
            else
            {
                items = Arrays.asList(item_categories.split("\\s*,\\s*"));
            }
        }


        List<tmpos_menu_child> tmpos_menu_child1 = new ArrayList<>();
        // Flags 2, 3 and 4 ignore the parsed categories and always return the full list in their
        // own order.
        switch(flag)
        {
            case 1:
                if(items.isEmpty())
                {
                    tmpos_menu_child1 = mposRepository.fetchAllShortCode();
                }
                else
                {
                    tmpos_menu_child1 = mposRepository.fetchAllShortCode(items);
                }
                break;
            case 2:
                tmpos_menu_child1 = mposRepository.fetchAllTopSoldAmount();
                System.out.println("size of the "+tmpos_menu_child1.size());
                break;
            case 3:
                tmpos_menu_child1 = mposRepository.fetchAllTopSoldQty();
                break;
            case 4:
                tmpos_menu_child1 = mposRepository.fetchAllAlphabetically();
                break;
            default:
                // Unknown flags, including 0 or negative values, behave exactly like flag 1.
                if(items.isEmpty())
                {
                    tmpos_menu_child1 = mposRepository.fetchAllShortCode();
                }
                else
                {
                    tmpos_menu_child1 = mposRepository.fetchAllShortCode(items);
                }
                break;
        }

        return tmpos_menu_child1;
    }
}
