/*
 * Shows one page picked from a week list. The TITULO extra becomes the heading, and the PAGINA
 * extra is loaded as a URL in a WebView with JavaScript and app cache turned on.
 */
package cl.selletia.gestograma;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class WebActivity extends Activity{
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webengine;
        TextView textView;
        setContentView(R.layout.web);
        // getExtras is null when the intent has none, so this screen must be started with both
        // keys set.
        Bundle extras= getIntent().getExtras();          
        textView=(TextView) findViewById(R.id.titulo);
        webengine = (WebView) findViewById(R.id.web_engine);

       webengine.setWebChromeClient( new WebChromeClient() {} );
       WebSettings webSettings = webengine.getSettings();
       webSettings.setJavaScriptEnabled(true);
       webSettings.setAppCacheEnabled(true);
       
       
       textView.setText(extras.getString(SemanasActivityFrame.TITULO));
       
       webengine.loadUrl( extras.getString(SemanasActivityFrame.PAGINA) );
       
	}

}
