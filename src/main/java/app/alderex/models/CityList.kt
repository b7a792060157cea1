package app.alderex.models

import java.util.ArrayList

class CityList : ArrayList<CityListItem>(){
    /**
     * Removes by index through removeAt; an index outside 0 until size throws.
     */
    public fun remove(i: Int): CityListItem {
        return removeAt(i)
    }
}
