/*
 * Holds shared static values: seven category codes that MainActivity puts into the tipologia_lista
 * extra when it launches Web, plus two base addresses. None are final, so any class could reassign
 * them.
 */
package com.calriza.madeinsicily;

public class Config {
	
	/* Legenda: Cioielli = 1 - Wine = 2 - Arte = 3 - Hospitality = 4 - Home = 5 - Fashion = 6 Routes = 7 */
	
	public static int PULSANTE_HOME = 5;
	public static int PULSANTE_WINE =2;
	public static int PULSANTE_FASHION=6;
	public static int PULSANTE_JEWELS=1;
	public static int PULSANTE_HOSPITALITY=4;
	public static int PULSANTE_ART=3;
	public static int PULSANTE_ROUTES=7;
	
	public static String URL = "http://www.catalog-app.example/aziende.php?id_cat=";
	public static String URL2 = "http://www.catalog-app.example/percorsi.php";

}
