/*
 * Wraps one private SharedPreferences file with typed write overloads and reads that choose a
 * getter by type constant, and also loads raw text resources into a string. The constructor opens
 * the file and a single editor that every write reuses. Each write puts one value and commits it
 * at once, so a later read sees it.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class dataclass
{
    private Context ctx;
    private final String FILENAME="vrpme";
    private SharedPreferences file;
    /**
     * Created once in the constructor and shared by every write overload.
     */
    private SharedPreferences.Editor writer;
    public static final int INTEGER=1;
    public static final int FLOAT=2;
    public static final int LONG=3;
    public static final int BOOLEAN=4;
    public static final int STRING=5;
    public static int counter;
    public dataclass(Context ctx)
    {
        this.ctx=ctx;
        file=ctx.getSharedPreferences(FILENAME,Context.MODE_PRIVATE);
  writer=file.edit();
    }
    public void write(String key,int value)
    {
        writer.putInt(key,value);
        writer.commit();

    }
    public void write(String key,float value)
    {
        writer.putFloat(key,value);
        writer.commit();
    }
    public void write(String key,String value)
    {
        writer.putString(key,value);
        writer.commit();
    }
    public void write(String key,long value)
    {
        writer.putLong(key,value);
        writer.commit();
    }
    public void write(String key,boolean value)
    {
        writer.putBoolean(key,value);
        writer.commit();
    }
    /**
     * Returns a bare new Object when type matches none of the five constants. Otherwise it returns
     * the boxed value, or 0, 0f, an empty string, 0L or false when the key is missing.
     */
    public Object read(String key,int type)
    {
        Object data=new Object();
        if(type==INTEGER){
      data=file.getInt(key,0);
        }else if(type==FLOAT){
            data=file.getFloat(key,0f);
        }else if(type==STRING){
            data=file.getString(key,"");
        }else if(type==LONG)
        {
            data=file.getLong(key,0);
        }else if(type==BOOLEAN)
        {
            data=file.getBoolean(key,false);
        }
        return data;
    }
    /**
     * Does the same lookup with the arguments swapped, but an unrecognised type yields null
     * instead of an Object.
     */
    public Object read(int type,String key)
    {
        if(type==INTEGER){
            return file.getInt(key,0);
        }else if(type==FLOAT){
            return file.getFloat(key,0f);

        }else if(type==LONG)
        {
            return file.getLong(key,0);
        }else if(type==BOOLEAN)
        {
            return file.getBoolean(key,false);
        }
        else if(type==STRING)
        {
            return file.getString(key,"");
        }
        return null;
    }
    /**
     * Reads the resource line by line and appends a newline after each line, so non-empty text
     * always ends with one. On an IOException the returned string is an error message rather than
     * content.
     */
    public String Readfile(int resid)
    {
        InputStream is = ctx.getResources()
                .openRawResource(resid);

        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(isr);
        String line;
        StringBuffer wholeDatas = new StringBuffer(8000);
        // Closing the reader also closes the resource stream under it.
        try (reader) {
            while ((line = reader.readLine()) != null) {
                wholeDatas.append(line+"\n");
            }
        }
        catch (IOException e)
        {
            return "Error in reading file "+e.getMessage();
        }
        return  wholeDatas.toString();
    }


}
