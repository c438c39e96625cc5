package cl.selletia.gestograma;

import java.util.Calendar;

/**
 * Date maths on shared static calendars, and the call order matters. getFechaFur must run before
 * getFechaParto, and getFechaParto before the remaining-time getters, because each reads the
 * calendar the previous one set.
 */
public class Util {

	public static final int SENTIDO_ANTIHORARIO=-1;
	public static final int SENTIDO_HORARIO = 1;

	
	/**
	 * 280 days (40 weeks) in milliseconds. The constants below are a week, a day, a 30-day month
	 * and an hour.
	 */
	public static final long CONSTANTE_PARTO = 24192000000L;
	public static final long CONSTANTE_SEMANA = 604800000;
	public static final long CONSTANTE_DIAS = 86400000;
	public static final long CONSTANTE_MESES = 2592000000L;
	public static final long CONSTANTE_HORAS = 1000*60*60;
	
	/**
	 * Written by getSemanas. Every getter that tests it calls getSemanas first, so the flag
	 * matches the current dates.
	 */
	static boolean fueraDeRango;

	
	static String[] meses;	
	/**
	 * Taken once when the class loads. Nothing here refreshes it.
	 */
	static Calendar fechaActual = Calendar.getInstance();
	
	static Calendar fechaParto=Calendar.getInstance();
	static Calendar fechaFur= Calendar.getInstance();

	public static int sentido=SENTIDO_ANTIHORARIO;
	
	public static String getFechaActual(){
		return " "+fechaActual.get(Calendar.DAY_OF_MONTH)
		   	   +" - "+String.valueOf((fechaActual.get(Calendar.MONTH)+1))				
		       +" - "+String.valueOf(fechaActual.get(Calendar.YEAR));
		
	}
	
	/**
	 * Este metodo devuelve la fecha en que se estima que la mujer
	 * deberia tener su hijo de acuerdo a la fecha de la ultima regla 
	 * @return la estimacion de la fecha de parto en un String 
	 * 
	 */
	
	public static String getFechaParto(){
		
		fechaParto.setTimeInMillis( fechaFur.getTimeInMillis()+ CONSTANTE_PARTO);
		
		return " "+fechaParto.get(Calendar.DAY_OF_MONTH)					  				
			  +" - "+String.valueOf((fechaParto.get(Calendar.MONTH)+1))	
			  +" - "+String.valueOf(fechaParto.get(Calendar.YEAR));
	
		
	}
	
	/**
	 * Este metodo inicializa la fecha de ultima regla a partir
	 * del angulo recibido
	 * @return la fecha de ultima regla en un String
	 * 
	 */
	
	public static String getFechaFur(float angulo){
		
		fechaFur.setTimeInMillis(fechaActual.getTimeInMillis());
		// Day 0 of January is normalised by the lenient Calendar to 31 December of the previous
		// year. Clockwise counting starts there, and anticlockwise counting resets to 1 January
		// below.
		fechaFur.set(Calendar.DAY_OF_MONTH,0);
		fechaFur.set(Calendar.MONTH,0);
		fechaFur.set(Calendar.HOUR_OF_DAY,0);		
		fechaFur.set(Calendar.MINUTE,0);
		fechaFur.set(Calendar.SECOND,0);
		
		
		
		if(sentido == SENTIDO_ANTIHORARIO){				
			fechaFur.set(Calendar.DAY_OF_MONTH, 1);
			if(angulo != 0)
			{
				// Anticlockwise angles are measured back from 360. With sentido -1, an angle of 90
				// becomes 270.
				angulo=angulo - 360;
			}
			
		}
		 // The factor is 365/360 and turns degrees into days, truncated. For example, 270 degrees
		 // gives 273 days.
		 long dias=(long) (sentido*angulo*1.0138888888f);
		 long horas=dias*24;
		 
		fechaFur.setTimeInMillis(fechaFur.getTimeInMillis()+(CONSTANTE_HORAS*horas));
		
		
		// A date later than today is moved back one year.
		if(fechaFur.getTimeInMillis()>fechaActual.getTimeInMillis()){
			fechaFur.set(Calendar.YEAR, fechaActual.get(Calendar.YEAR)-1);
		}

		return " "+fechaFur.get(Calendar.DAY_OF_MONTH)
			  +" - "+String.valueOf((fechaFur.get(Calendar.MONTH)+1))
			  +" - "+String.valueOf(fechaFur.get(Calendar.YEAR));
		
	}
	
	/**
	 * Este metodo calcula las semanas desde la ultima regla 
	 * @return las semanas de gestacion  
	 * 
	 */
	
	public static long getSemanas(){
		long semanas=(fechaActual.getTimeInMillis()- fechaFur.getTimeInMillis())/CONSTANTE_SEMANA;		
		// A negative count or more than 42 weeks is out of range and reported as 0.
		if(semanas < 0 || semanas > 42 ){
			fueraDeRango=true;
			semanas=0;
		}else{
			fueraDeRango=false;
		}
		return semanas;
		
	}
	
	/**
	 * Este metodo calcula los dias desde la ultima regla 
	 * @return los dias de gestacion  
	 * 	 
	 */
	
	public static long getDias(){
		
		long dias=(fechaActual.getTimeInMillis() - fechaFur.getTimeInMillis())/CONSTANTE_DIAS;
		getSemanas();
		if( dias < 0 || fueraDeRango){dias=0;}
		return dias;
		
	}
	
	/**
	 * Este metodo calcula las semanas de espera hasta el parto
	 * @return las semanas de espera  
	 */
	
	public static long getSemanasRestantes(){
		long semanasRestantes=(fechaParto.getTimeInMillis()-fechaActual.getTimeInMillis())/CONSTANTE_SEMANA;
		getSemanas();
		if( semanasRestantes < 0 || fueraDeRango){semanasRestantes=0;}
		return semanasRestantes ;
	}
	
	/**
	 * Este metodo calcula los dias que hay que esperar para el parto
	 * @return los dias que faltan para el parto 
	 */
	
	public static long getDiasRestantes(){
		long diasRestantes=(fechaParto.getTimeInMillis()- fechaActual.getTimeInMillis())/CONSTANTE_DIAS;
		getSemanas();
		if( diasRestantes < 0 || fueraDeRango){diasRestantes=0;}
		return diasRestantes;
	}
	
	/**
	 * Este metodo calcula los meses desde la ultima regla 
	 * @return los meses de gestacion  
	 * 
	 */
	
	public static long getMeses(){
		long meses=(fechaActual.getTimeInMillis()- fechaFur.getTimeInMillis())/CONSTANTE_MESES;	
		getSemanas();
		if(meses < 0 || fueraDeRango){meses=0;}
		return meses ;
	}
	
	/**
	 * Este metodo calcula el trimestre desde la ultima regla 
	 * @return el trimestre de gestacion  
	 * 
	 */
	public static long getTrimestre(){
		long meses=(fechaActual.getTimeInMillis()- fechaFur.getTimeInMillis())/CONSTANTE_MESES;
		getSemanas();
		if(meses < 0 || fueraDeRango){return 0;}
		// Months are 30 days and there are three per trimester, so month 4 gives trimester 2.
		// Months 9 and 10, from day 270 to the end of week 42, stay in trimester 3.
		return Math.min((meses/3)+1, 3) ;
	}
	
	public static boolean isFueraDeRango()
	{
		getSemanas();
		return fueraDeRango;
	}
	 
	/**
	 * Este metodo inicializa el vectror de String que contiene la lista de meses
	 * 
	 */
	
	public static void setMeses(String[] x)
	{
		meses=x;
	}
	
	
	
	
	/**
	 * Este metodo se usa para calcular el signo zodiacal del bebe con la fecha de su nacimiento
	 * @return el indice del signo zodiacal
	 * 
	 */
	
	public static int getIndiceZodiaco(){
		
		int numeroDiaDelAño=fechaParto.get(Calendar.DAY_OF_YEAR);		
		int indice=0;
		int diasDelAño=0;
		
		if(fechaParto.get(Calendar.YEAR)%4==0)
			diasDelAño=366;
		else
			diasDelAño=365;
		
		// Index 0 starts on day 21 of the year. Days 0 to 20 and day 356 onward wrap to index 11.
		if(numeroDiaDelAño>=21 && numeroDiaDelAño<=50)
			indice=0;
		else if(numeroDiaDelAño>=51 && numeroDiaDelAño<=79)
			indice=1;
		else if(numeroDiaDelAño>=80 && numeroDiaDelAño<=110)
			indice=2;
		else if(numeroDiaDelAño>=111 && numeroDiaDelAño<=140)
			indice=3;
		else if(numeroDiaDelAño>=141 && numeroDiaDelAño<=171)
			indice=4;
		else if(numeroDiaDelAño>=172 && numeroDiaDelAño<=203)
			indice=5;
		else if(numeroDiaDelAño>=204 && numeroDiaDelAño<=234)
			indice=6;
		else if(numeroDiaDelAño>=235 && numeroDiaDelAño<=265)
			indice=7;
		else if(numeroDiaDelAño>=266 && numeroDiaDelAño<=295)
			indice=8;
		else if(numeroDiaDelAño>=296 && numeroDiaDelAño<=325)
			indice=9;
		else if(numeroDiaDelAño>=326 && numeroDiaDelAño<=355)
			indice=10;
		else if(numeroDiaDelAño>=356 && numeroDiaDelAño<=diasDelAño)
			indice=11;
		else if(numeroDiaDelAño>=0 && numeroDiaDelAño<=20)
			indice=11;			
		
		return indice;
	}

}
