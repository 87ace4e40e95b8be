/*
 * Maps each SortType to a server sort field, a sort direction and the header icon.
 */
package offers;

import android.widget.ImageView;

import com.lanritro.loyalty.R;

public class SortOptions {
    
    /**
     * Both expiry types sort on campaignActivity.activeTo and both point types on costInPoints;
     * Latest falls to the default visibleFrom field.
     */
    public static String getSortField(SortType sortType) {
        switch (sortType) {
            case ExpiryCTF:
            case ExpiryFTC:
                return "campaignActivity.activeTo";
            
            case PointLTH:
            case PointHTL:
                return "costInPoints";
            
            default:
                return "campaignVisibility.visibleFrom";
        }
    }
    
    /**
     * Only PointLTH and ExpiryCTF are ascending; e.g. PointHTL gives costInPoints desc and Latest
     * gives visibleFrom desc.
     */
    public static String getSortDirection(SortType sortType) {
        switch (sortType) {
            case PointLTH:
            case ExpiryCTF:
                return "asc";
            
            default:
                return "desc";
        }
    }
    
    /**
     * Each of the five types has its own drawable, so the default branch leaves the image
     * unchanged; a null sortType throws in the switch.
     */
    public static void setSortIcon(SortType sortType, ImageView imageView) {
        
        switch (sortType) {
            case Latest:
                imageView.setImageResource(R.drawable.ic_sort_latest);
                break;
            
            case PointLTH:
                imageView.setImageResource(R.drawable.ic_sort_point_lth);
                break;
            
            case PointHTL:
                imageView.setImageResource(R.drawable.ic_sort_point_htl);
                break;
            
            case ExpiryCTF:
                imageView.setImageResource(R.drawable.ic_sort_expiry_ctf);
                break;
            
            case ExpiryFTC:
                imageView.setImageResource(R.drawable.ic_sort_expiry_ftc);
                break;
            
            default:
                break;
        }
    }
    
    /**
     * Latest is the fragment's default; SortMenu offers Latest and the two expiry types.
     */
    public enum SortType {
        Latest,
        PointLTH,
        PointHTL,
        ExpiryCTF,
        ExpiryFTC
    }
}
