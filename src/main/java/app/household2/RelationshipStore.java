/*
 * Holds, for the whole process, the relationship choice being edited: the chosen label and its
 * resource name, the chosen icon name and index, free-text custom relationship and an invite code.
 * Four static maps are filled when the first instance is created and again on reset, from two
 * string array resources and a fixed table of drawable ids. The label adapter writes through
 * selectResource and the icon adapter through selectRelationship. The view model reads
 * getRelationshipKey and getSelectedKey to build its API requests.
 */
package app.household2;

import android.content.Context;
import android.text.TextUtils;

import com.lanritro.loyalty.base.LPApplication;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

import app.util.ResourceLookup;

public class RelationshipStore {
    /**
     * Created lazily in getInstance without any locking.
     */
    private static RelationshipStore instance;

    /**
     * Maps keys relationship_01 to relationship_10 to drawable ids; read only by
     * lookupIconResource.
     */
    private static HashMap<String, Integer> iconIds = new HashMap<>();
    /**
     * Position of each entry of the icon name array. selectRelationship accepts only names found
     * here and stores that position as iconResource. For a repeated entry, its last position wins.
     */
    private static HashMap<String, Integer> nameIndexes = new HashMap<>();
    /**
     * Maps generated keys relationship_01, relationship_02 and so on to label entries, leaving out
     * the last label.
     */
    private static HashMap<String, String> labelsByKey = new HashMap<>();
    /**
     * Position of every label entry, including the last; for a repeated label, its last position
     * wins.
     */
    private static HashMap<String, Integer> indexByName = new HashMap<>();

    private String resourceKey = "";
    private String label = "";
    private String relationshipKey = "";
    private String inviteCode = "";
    private String customRelationship = "";
    /**
     * Position of the chosen label in the label array, or 10 when selectResource got a name that
     * is not in that array; isOtherSelected tests for exactly 10.
     */
    private int relationshipIndex = 0;
    private int iconResource = 0;
    /**
     * Set from the view model's read-only flag; when true, isComplete needs only an icon key.
     */
    private boolean customMode = false;

    /**
     * The loaders run only when an instance is created. The maps are static, so they outlive any
     * instance that reset replaces.
     */
    public static RelationshipStore getInstance(){
        if(instance == null){
            instance = new RelationshipStore();
            loadIconIds();
            loadNameIndexes();
            loadLabelMap();
            loadIndexMap();
        }

        return instance;
    }

    public static HashMap<String, String> getLabelMap(){
        return labelsByKey;
    }

    public static void loadIconIds(){
        iconIds.put("relationship_01", 2131231163);
        iconIds.put("relationship_02", 2131231164);
        iconIds.put("relationship_03", 2131231165);
        iconIds.put("relationship_04", 2131231166);
        iconIds.put("relationship_05", 2131231167);
        iconIds.put("relationship_06", 2131231168);
        iconIds.put("relationship_07", 2131231169);
        iconIds.put("relationship_08", 2131231170);
        iconIds.put("relationship_09", 2131231171);
        iconIds.put("relationship_10", 2131231172);
    }

    public static void loadNameIndexes(){
        String[] values = LPApplication.getAppContext().getResources().getStringArray(2130903047);
        for(int i = 0; i < values.length; i++) {
            String value = values[i];
            nameIndexes.put(value, i);
        }
    }

    public static void loadLabelMap(){
        String[] labels = LPApplication.getAppContext().getResources().getStringArray(2130903048);
        // The last label is the custom entry and gets no key
        for(int i = 0; i < labels.length - 1; i++){
            // %02d of i + 1 makes keys start at relationship_01. For example, with 11 labels i
            // runs from 0 to 9, the keys end at relationship_10 and the eleventh label gets no
            // key.
            labelsByKey.put(String.format(Locale.ENGLISH,"relationship_%02d", i + 1), labels[i]);
        }
    }

    public static void loadIndexMap(){
        String[] labels = LPApplication.getAppContext().getResources().getStringArray(2130903048);
        for(int i = 0; i < labels.length; i++){
            indexByName.put(labels[i], i);
        }
    }

    /**
     * Replaces the static instance, so later getInstance calls get fresh state, while this object
     * and any held reference to it keep their old values. The static maps are refilled in place;
     * put overwrites existing keys, so nothing is duplicated.
     */
    public void reset(){
        instance = new RelationshipStore();
        loadIconIds();
        loadNameIndexes();
        loadLabelMap();
        loadIndexMap();
    }

    /**
     * Looks up the stored resource name in the label array and turns its position into a generated
     * key. For example, position 2 gives relationship_03, the same key loadLabelMap gives that
     * label. ArrayUtils.indexOf returns -1 when the name is absent; in that case, or when the
     * custom entry is selected, the free-text custom relationship is returned instead.
     */
    public String getRelationshipKey(){
        String[] labels = LPApplication.getAppContext().getResources().getStringArray(2130903048);
        int index = ArrayUtils.indexOf(labels, getResourceKey());
        if(index >= 0 && !isOtherSelected()){
            return String.format(Locale.ENGLISH, "relationship_%02d", index + 1);
        }

        return getCustomRelationship();
    }

    public String getCustomRelationship(){
        return customRelationship;
    }

    public String getDisplayName(){
        if(isOtherSelected()){
            return getCustomRelationship();
        } else {
            return getSelectedLabel();
        }
    }

    public String getInviteCode(){
        return inviteCode;
    }

    public String getSelectedKey(){
        return relationshipKey;
    }

    /**
     * Returns one fixed fallback drawable id both for an empty key and for any key outside the
     * ten-entry table.
     */
    public int lookupIconResource(String key){
        if(TextUtils.isEmpty(key)){
            return 2131231173;
        }
        Integer result = iconIds.get(key);
        if(result == null){
            return 2131231173;
        }
        return result;
    }

    public int getIconResource(){
        return iconResource;
    }

    public String getSelectedLabel(){
        return label;
    }

    public int getSelectedIndex(){
        return relationshipIndex;
    }

    public String getResourceKey(){
        return resourceKey;
    }

    public boolean isOtherSelected(){
        return relationshipIndex == 10;
    }

    /**
     * In custom mode only an icon key is required; otherwise a label and an icon key are both
     * required. relationshipKey is set only by selectRelationship.
     */
    public boolean isComplete(){
        if(customMode){
            return !TextUtils.isEmpty(relationshipKey);
        }
        return !TextUtils.isEmpty(label) && !TextUtils.isEmpty(relationshipKey);
    }

    public void setCustomRelationship(String value){
        customRelationship = value;
    }

    public void setInviteCode(String value){
        inviteCode = value;
    }

    public void setCustomMode(boolean value){
        customMode = value;
    }

    /**
     * A known name stores both the key and its array position. An empty or unknown name resets the
     * position to 0 but keeps the previous key, so isComplete can still be true afterwards.
     */
    public void selectRelationship(String resource){
        if(!TextUtils.isEmpty(resource) && nameIndexes.get(resource) != null){
            relationshipKey = resource;
            iconResource = nameIndexes.get(resource);
        } else {
            iconResource = 0;
        }
    }

    /**
     * A name found in the label array stores its position, its resolved text and the name itself,
     * and clears the custom text. Any other value is kept as custom text; the label becomes the
     * resolved my_household_relationship_define string, and the index becomes 10. The label array
     * is read through the application context, while the passed context is used only for string
     * lookup.
     */
    public void selectResource(WeakReference<Context> context, String resource) {
        String[] labels = LPApplication.getAppContext().getResources().getStringArray(2130903048);
        int index = ArrayUtils.indexOf(labels, resource);
        if (index < 0) {
            customRelationship = resource;
            label = ResourceLookup.getStringByName(context.get(), "my_household_relationship_define");
            resourceKey = "my_household_relationship_define";
            relationshipIndex = 10;
        } else {
            customRelationship = "";
            label = ResourceLookup.getStringByName(context.get(), resource);
            resourceKey = resource;
            relationshipIndex = index;
        }
    }
}
