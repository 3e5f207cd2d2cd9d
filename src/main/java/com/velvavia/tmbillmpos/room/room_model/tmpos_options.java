/*
 * Describes one selectable option as a mutable, serializable bean: identifiers linking it to an
 * item and to option groups, availability and selection limits, a base price with five further
 * price slots, and the option's tax figures. Every method is a plain getter or setter with no
 * checks, so this class does not keep o_actual_selectable between o_min_selectable and
 * o_max_selectable. It defines no equals or hashCode, so collections holding these objects, such
 * as the HashSet in tmpos_option_groups, treat each instance as distinct.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_options implements Serializable {

    /**
     * All seven ints start at 0 with no initializer.
     */
    private int ref_id, available , weight,identification_num,item_ref_id_option,new_option_id,option_group_identification_number;

    private String title;
    /**
     * opt_grp_ref_ids is a single String rather than a list; any splitting into separate group ids
     * happens outside this class.
     */
    private String description, opt_grp_ref_ids , store_id;

    private float price;
    /**
     * Starts false, the boolean default, until setIs_selectable is called.
     */
    private boolean  is_selectable;





    /**
     * Per-option limits start at 1 and 2 with nothing selected, while sr_no and
     * sorting_option_flag start at 0. The setters accept any int, including a minimum above the
     * maximum or a negative count.
     */
    private int o_min_selectable=1, o_max_selectable=2 ,o_actual_selectable =0,sr_no,sorting_option_flag;


    /**
     * The five price slots start at 0, so an unset slot reads as a zero price, and a caller
     * choosing among them cannot tell an unset slot from a real zero.
     */
    private float sale_price_1=0,sale_price_2=0,sale_price_3=0,sale_price_4=0,sale_price_5=0;

    /**
     * Returns option_tax_amount, which is declared further down; field order in the class does not
     * affect access.
     */
    public float getOption_tax_amount() {
        return option_tax_amount;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    private float option_tax_amount;

    public void setOption_tax_amount(float option_tax_amount) {
        this.option_tax_amount = option_tax_amount;
    }

    public float getOption_sub_total_with_tax() {
        return option_sub_total_with_tax;
    }

    public void setOption_sub_total_with_tax(float option_sub_total_with_tax) {
        this.option_sub_total_with_tax = option_sub_total_with_tax;
    }

    /**
     * Stored apart from price and option_tax_amount; nothing here recomputes it when either
     * changes, so a caller that edits one must set this too.
     */
    private float option_sub_total_with_tax;

    public float getSale_price_1() {
        return sale_price_1;
    }

    public void setSale_price_1(float sale_price_1) {
        this.sale_price_1 = sale_price_1;
    }

    public float getSale_price_2() {
        return sale_price_2;
    }

    public void setSale_price_2(float sale_price_2) {
        this.sale_price_2 = sale_price_2;
    }

    public float getSale_price_3() {
        return sale_price_3;
    }

    public void setSale_price_3(float sale_price_3) {
        this.sale_price_3 = sale_price_3;
    }

    public float getSale_price_4() {
        return sale_price_4;
    }

    public void setSale_price_4(float sale_price_4) {
        this.sale_price_4 = sale_price_4;
    }

    public float getSale_price_5() {
        return sale_price_5;
    }

    public void setSale_price_5(float sale_price_5) {
        this.sale_price_5 = sale_price_5;
    }

    public int getRef_id() {
        return ref_id;
    }

    public void setRef_id(int ref_id) {
        this.ref_id = ref_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getOpt_grp_ref_ids() {
        return opt_grp_ref_ids;
    }

    public void setOpt_grp_ref_ids(String opt_grp_ref_ids) {
        this.opt_grp_ref_ids = opt_grp_ref_ids;
    }

    public int getO_min_selectable() {
        return o_min_selectable;
    }

    public void setO_min_selectable(int o_min_selectable) {
        this.o_min_selectable = o_min_selectable;
    }

    public int getO_max_selectable() {
        return o_max_selectable;
    }

    public void setO_max_selectable(int o_max_selectable) {
        this.o_max_selectable = o_max_selectable;
    }

    public int getO_actual_selectable() {
        return o_actual_selectable;
    }

    public void setO_actual_selectable(int o_actual_selectable) {
        this.o_actual_selectable = o_actual_selectable;
    }

    public boolean isIs_selectable() {
        return is_selectable;
    }

    public void setIs_selectable(boolean is_selectable) {
        this.is_selectable = is_selectable;
    }

    public int getIdentification_num() {
        return identification_num;
    }

    public void setIdentification_num(int identification_num) {
        this.identification_num = identification_num;
    }

    public int getOption_group_identification_number() {
        return option_group_identification_number;
    }

    public void setOption_group_identification_number(int option_group_identification_number) {
        this.option_group_identification_number = option_group_identification_number;
    }

    public int getItem_ref_id_option() {
        return item_ref_id_option;
    }

    public void setItem_ref_id_option(int item_ref_id_option) {
        this.item_ref_id_option = item_ref_id_option;
    }



    public int getSr_no() {
        return sr_no;
    }

    public void setSr_no(int sr_no) {
        this.sr_no = sr_no;
    }

    public int getSorting_option_flag() {
        return sorting_option_flag;
    }

    public void setSorting_option_flag(int sorting_option_flag) {
        this.sorting_option_flag = sorting_option_flag;
    }

    public int getNew_option_id() {
        return new_option_id;
    }

    public void setNew_option_id(int new_option_id) {
        this.new_option_id = new_option_id;
    }
}
