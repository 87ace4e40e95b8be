/*
 * Wraps the store list as a lazily created shared instance and derives cascading pick lists from
 * it. These are the distinct brands, then the distinct locations of a brand, then the distinct
 * districts of a brand and location. Each list keeps the first record met for each distinct value,
 * matched ignoring case, in the current record order, so calling sortStoreRecords first yields
 * sorted lists. clear and isEmptyList act on the shared instance, not on the object they are
 * called on.
 */
package com.lanritro.loyalty.models.store;

import com.lanritro.loyalty.models.swagger.middleware.StoreRecord;
import com.lanritro.loyalty.models.swagger.middleware.StoreRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Brands  extends StoreRecords {
    private static Brands brands;

    public static Brands getInstance(){
        if(brands == null){
            brands = new Brands();
        }
        return brands;
    }

    /**
     * Replaces only the shared instance; objects already fetched through getInstance keep their
     * records.
     */
    public void clear(){
        brands = new Brands();
    }

    public Brands(){
        super();
    }

    public Brands getBrands(){
        return brands;
    }

    public List<StoreRecord> getBrandsList(){

        List<StoreRecord> returnList = new ArrayList<>();

        // Cost grows with records times distinct brands. For brands A, a and B, the result holds
        // the A record and the B record.
        for (StoreRecord item : getStoreRecords()){
            // The first record is added here and then found by the loop below, so it is not added
            // twice.
            if (returnList.isEmpty()){
                returnList.add(item);
            }
            Boolean exist = false;
            for (StoreRecord itemtomove : returnList){
                if (itemtomove.getBrand( ).equalsIgnoreCase(item.getBrand())){
                    exist = true;
                    break;
                }
            }
            if (exist == false)
                returnList.add(item);
        }

        return returnList;
    }

    public List<StoreRecord> getDistrictsList(String brand, String location) {

        List<StoreRecord> returnList = new ArrayList<>();

        for (StoreRecord item : getStoreRecords()){
            // Both filters ignore case, so brand "x" matches records with "X".
            if ((item.getBrand().equalsIgnoreCase(brand)) && (item.getLocation().equalsIgnoreCase(location))){
                if (returnList.isEmpty()){
                    returnList.add(item);
                    continue;
                }
                Boolean exist = false;
                for (StoreRecord itemtomove: returnList){
                    if (itemtomove.getDistrict().equalsIgnoreCase(item.getDistrict())){
                        exist = true;
                        break;
                    }
                }
                if (exist == false)
                    returnList.add(item);
            }
        }

        return returnList;
    }

    public List<StoreRecord> getLocationsList(String brand){

        List<StoreRecord> returnList = new ArrayList<>();

        for (StoreRecord item : getStoreRecords()){
            if (item.getBrand().equalsIgnoreCase(brand)){
                if (returnList.isEmpty() ) {
                    returnList.add(item);
                    continue;
                }
                Boolean exist = false;
                for (StoreRecord itemtomove: returnList){
                    if (itemtomove.getLocation().equalsIgnoreCase(item.getLocation())){
                        exist = true;
                        break;
                    }
                }
                if (exist == false)
                    returnList.add(item);
            }
        }

        return returnList;
    }

    public boolean isEmptyList(){
        // A null record list counts as empty, the same as a list with no records.
        return brands.getStoreRecords() == null || brands.getStoreRecords().isEmpty();
    }

    public void sortStoreRecords(){
        List<StoreRecord> list = getStoreRecords();
        // Sorts in place by brand, then location, then district, using case-sensitive compareTo.
        // So "Z" sorts before "a", though the list methods treat case as equal. Records (B,x),
        // (A,y), (A,x) become (A,x), (A,y), (B,x).
        Collections.sort(list, new Comparator<StoreRecord>() {
            @Override
            public int compare(StoreRecord lhs, StoreRecord rhs) {
                if (lhs.getBrand().compareTo(rhs.getBrand()) == 0){
                    if (lhs.getLocation().compareTo(rhs.getLocation()) == 0){
                        return lhs.getDistrict().compareTo(rhs.getDistrict());
                    }
                    return lhs.getLocation().compareTo(rhs.getLocation());
                }
                return lhs.getBrand().compareTo(rhs.getBrand());
            }
        });
        setStoreRecords(list);
    }
}
