/*
 * Feeds a list with languages read from a bundled raw text resource, one row per entry showing the
 * native name, the English name and a flag image from assets. listAll parses the resource once in
 * the constructor, and the result is kept in the public languages field, which getCount and
 * getView read by position. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.dalvivik.horoscopo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.model.Language;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    Context context;
    public ArrayList<Language> languages;

    public LanguageAdapter(Context c) {
        context = c;
        languages = listAll();
    }

    @Override
    public int getCount() {
        return languages == null ? 0 : languages.size();
    }

    /**
     * getItem and getItemId return fixed placeholders, so callers must index languages directly to
     * find the chosen entry.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_language, parent, false);

            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.textViewlanguage);
            holder.nameEnglishView = (TextView) convertView.findViewById(R.id.textViewlanguageEnglish);
            holder.flagView = (ImageView) convertView.findViewById(R.id.splash);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Language language = languages.get(position);
        holder.nameView.setText(language.name);
        holder.nameEnglishView.setText(language.nameEnglish);
        try {
            // The flag field names the asset, so a flag of es loads flags/flag_es.png; an
            // IOException is logged and the row still shows both names.
            InputStream flagStream = context.getAssets().open("flags/flag_" + language.flag + ".png");
            try {
                holder.flagView.setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeStream(flagStream)));
            } finally {
                flagStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView nameEnglishView;
        ImageView flagView;
    }

    /**
     * Reads the whole raw resource named languages as UTF-8 and splits it on newlines, expecting
     * each line as code;flag;name;nameEnglish. Lines with any other field count, blank ones
     * included, are skipped. Any exception is logged and the entries parsed so far are returned,
     * so the result is never null.
     */
    public ArrayList<Language> listAll() {
        ArrayList<Language> list = new ArrayList<>();
        try {
            int resId = context.getResources().getIdentifier("languages", "raw", context.getPackageName());
            InputStream languagesStream = context.getResources().openRawResource(resId);
            byte[] buffer;
            try {
                buffer = new byte[languagesStream.available()];
                languagesStream.read(buffer);
            } finally {
                languagesStream.close();
            }
            String lines = new String(buffer, "UTF-8");
            String[] arrayLine = lines.split("\n");
            for (int i = 0; i < arrayLine.length; i++) {
                String[] arrayWord = arrayLine[i].split(";");
                if (arrayWord.length == 4) {
                    Language language = new Language();
                    language.code = arrayWord[0];
                    language.flag = arrayWord[1];
                    language.name = arrayWord[2];
                    language.nameEnglish = arrayWord[3];
                    list.add(language);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
