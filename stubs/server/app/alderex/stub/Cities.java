// Stand-in for the API server's geography data: a small table of cities with coordinates, used by
// the city search (geography/city/), birth places and current locations of ApiStubServer.
// Country names are the English ones of util/Constants.kt COUNTRY_LIST_VAL.
package app.alderex.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps one static city list, filled once from flat name, latitude and longitude triples for each
 * country. find() matches country and name ignoring case and outer spaces, and gives null when
 * nothing matches. search() returns cities whose names start with the text before those that
 * merely contain it, each group in table order. km() uses a 6371 km sphere.
 */
final class Cities {
    record City(String name, String country, double lat, double lon) {}

    static final List<City> ALL = new ArrayList<>();

    static {
        add("Italy", "Rome", 41.9028, 12.4964, "Milan", 45.4642, 9.19, "Naples", 40.8518, 14.2681,
                "Turin", 45.0703, 7.6869, "Florence", 43.7696, 11.2558, "Bologna", 44.4949, 11.3426,
                "Palermo", 38.1157, 13.3615, "Venice", 45.4408, 12.3155, "Bari", 41.1171, 16.8719);
        add("United States", "New York", 40.7128, -74.006, "Los Angeles", 34.0522, -118.2437,
                "Chicago", 41.8781, -87.6298, "San Francisco", 37.7749, -122.4194, "Miami", 25.7617, -80.1918,
                "Boston", 42.3601, -71.0589);
        add("France", "Paris", 48.8566, 2.3522, "Lyon", 45.764, 4.8357, "Marseille", 43.2965, 5.3698,
                "Nice", 43.7102, 7.262, "Toulouse", 43.6047, 1.4442);
        add("United Kingdom", "London", 51.5074, -0.1278, "Manchester", 53.4808, -2.2426,
                "Edinburgh", 55.9533, -3.1883, "Liverpool", 53.4084, -2.9916);
        add("Germany", "Berlin", 52.52, 13.405, "Munich", 48.1351, 11.582, "Hamburg", 53.5511, 9.9937,
                "Cologne", 50.9375, 6.9603);
        add("Spain", "Madrid", 40.4168, -3.7038, "Barcelona", 41.3874, 2.1686, "Valencia", 39.4699, -0.3763,
                "Seville", 37.3891, -5.9845);
        add("Switzerland", "Zurich", 47.3769, 8.5417, "Geneva", 46.2044, 6.1432, "Lugano", 46.0037, 8.9511);
        add("Brazil", "Rio de Janeiro", -22.9068, -43.1729, "Sao Paulo", -23.5505, -46.6333);
        add("Japan", "Tokyo", 35.6762, 139.6503, "Osaka", 34.6937, 135.5023);
        add("Australia", "Sydney", -33.8688, 151.2093, "Melbourne", -37.8136, 144.9631);
    }

    private static void add(String country, Object... v) {
        for (int i = 0; i < v.length; i += 3)
            ALL.add(new City((String) v[i], country, ((Number) v[i + 1]).doubleValue(), ((Number) v[i + 2]).doubleValue()));
    }

    static City find(String country, String name) {
        for (City c : ALL)
            if (c.country().equalsIgnoreCase(country.trim()) && c.name().equalsIgnoreCase(name.trim())) return c;
        return null;
    }

    /** Cities of the country whose name contains the text, those starting with it first. */
    static List<City> search(String country, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<City> starts = new ArrayList<>(), contains = new ArrayList<>();
        for (City c : ALL) {
            if (!c.country().equalsIgnoreCase(country.trim())) continue;
            String n = c.name().toLowerCase(Locale.ROOT);
            if (n.startsWith(t)) starts.add(c);
            else if (n.contains(t)) contains.add(c);
        }
        starts.addAll(contains);
        return starts;
    }

    /** Great-circle distance in km (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
