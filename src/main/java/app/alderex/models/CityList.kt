/*
 * A named, non-generic list type of CityListItem that keeps all ArrayList behaviour.
 */
package app.alderex.models

import java.util.ArrayList

class CityList : ArrayList<CityListItem>()
