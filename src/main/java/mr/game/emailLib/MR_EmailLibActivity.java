/*
 * Shows a fullscreen landscape form whose subject and body, with the address shown in a text view,
 * go to the user's chosen app for sending plain text. Its layout and views are found at runtime by
 * resource name rather than by generated IDs. The click listener checks that both fields are
 * non-empty before building and sending the email.
 */
package mr.game.emailLib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MR_EmailLibActivity extends Activity {
	TextView mTvEmailAdress;
	EditText mEtTitle;
	EditText mEtContent;
	Button mBtnSendEmail;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, and setContentView then fails.
        int layoutIdent = this.getResources().getIdentifier("main","layout", getPackageName());
        setContentView(layoutIdent);

        int tvId = this.getResources().getIdentifier("textView2","id",getPackageName());
        mTvEmailAdress = findViewById(tvId);
        
        int btnId = this.getResources().getIdentifier("btn_send","id",getPackageName());
        mBtnSendEmail = findViewById(btnId);
        mBtnSendEmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is attached before the two edit fields are looked up, but clicks
				// arrive only after onCreate returns; if either view was not found, a click does
				// nothing.
				if (mEtTitle != null&&mEtContent!=null) {
					// The title is checked first, so when both fields are empty only the title
					// toast appears.
					if (mEtTitle.getText().toString().length()>0) {
						if (mEtContent.getText().toString().length()>0) {
							sendEmailByGetTitleAndContent();
						}else {
							Toast.makeText(v.getContext(), "未填写邮件内容,建议填写游戏相关建议和反馈",10).show();
						}
					}else {
						Toast.makeText(v.getContext(), "未填写标题,建议填写游戏名称",10).show();
					}
				}
			}
		});
        
        int titleId = this.getResources().getIdentifier("email_title", "id",getPackageName());
        mEtTitle = findViewById(titleId);
        
        int contentId = this.getResources().getIdentifier("email_content", "id", getPackageName());
        mEtContent = findViewById(contentId);
    }
    
    public void sendEmailByGetTitleAndContent(){
    	Intent email = new Intent(Intent.ACTION_SEND);
    	email.setType("text/plain");
    	// EXTRA_EMAIL expects an array of addresses; here it has one element.
    	String [] emailReciver = new String[]{mTvEmailAdress.getText().toString()};
    	String emailSubject = mEtTitle.getText().toString();
    	String emailBody = mEtContent.getText().toString();
    	email.putExtra(Intent.EXTRA_EMAIL, emailReciver);
    	email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
    	email.putExtra(Intent.EXTRA_TEXT, emailBody);
    	// The chooser is shown on every send, even if the user has a default app.
    	startActivity(Intent.createChooser(email,"请选择邮件发送软件"));
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Every key release is reported as handled, but only Back closes the screen.
    	if (keyCode== KeyEvent.KEYCODE_BACK) {
    		finish();
		}
    	return true;
    	}
}
